/*
 * Plain stand-in for the maker's hot-patch SDK (an engine that downloads and loads code patches;
 * not available, not rebuilt): it keeps what the app tells it and applies no patch, so the
 * successfully applied patch version stays 0.
 */
package com.taobao.updatecenter.hotpatch;

import android.app.Application;

import com.taobao.updatecenter.query.IStatisticsCDNListener;
import com.taobao.updatecenter.query.PatchInfo;

public class HotPatchManager {

    private static final HotPatchManager INSTANCE = new HotPatchManager();

    private String versionName;
    private PatchInfo lastOffered;
    private IStatisticsCDNListener cdnListener;
    private DownloadResultListener downloadListener;

    public static HotPatchManager getInstance() {
        return INSTANCE;
    }

    public void appendInit(Application app, String versionName, String ttid, Object extra) {
        this.versionName = versionName;
    }

    public void startHotPatch() {
    }

    /**
     * There is no patch server behind the stand-in, so no patch is ever offered.
     */
    public void queryNewHotPatch(String group) {
    }

    /**
     * There is no CDN behind the stand-in either, so no patch is ever offered.
     */
    public void queryHotpatchByCDN() {
    }

    public void setIStatisticCDNListener(IStatisticsCDNListener listener) {
        this.cdnListener = listener;
    }

    public void setDownloadResultListener(DownloadResultListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Keeps the offered patch; loading it is the engine's work, which the stand-in does not do.
     */
    public void dealPatchInfo(PatchInfo patch, String from) {
        this.lastOffered = patch;
    }

    public int getPatchSuccessedVersion() {
        return 0;
    }
}
