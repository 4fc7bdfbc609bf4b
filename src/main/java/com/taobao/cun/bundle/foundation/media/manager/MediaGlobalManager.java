/*
 * Holds process-wide media settings in one lazily created instance: the QR code, response-code and
 * CRM support processors, a debug flag and an application name. Setters store plain references, so
 * each getter returns whatever was last set, or null before any set.
 */
package com.taobao.cun.bundle.foundation.media.manager;

import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.phenix.CunDiskCacheSupplier;
import com.taobao.cun.bundle.foundation.media.processor.AbsResponseCodeProcessor;
import com.taobao.cun.bundle.foundation.media.processor.ICrmSupportProcessor;
import com.taobao.cun.bundle.foundation.media.processor.IQrCodeProcessor;

/**
 * 存放全局变量
 *
 */
public final class MediaGlobalManager {

    public static MediaGlobalManager getInstance() {
        return InnerHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance() call, which creates the instance
     * lazily and thread-safely without any locking.
     */
    static class InnerHolder {
        private static final MediaGlobalManager instance = new MediaGlobalManager();
    }

    private IQrCodeProcessor qrCodeProcessor;
    private boolean debug;
    private String appName = "Alibaba";
    private AbsResponseCodeProcessor responseCodeProcessor;
    private ICrmSupportProcessor crmSupportProcessor;

    private MediaGlobalManager() {
        debug = false;
    }

    /**
     * Null or empty names are ignored, so the default name stays in place.
     */
    public void setAppName(String appName) {
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        }
    }

    public AbsResponseCodeProcessor getResponseCodeProcessor() {
        return responseCodeProcessor;
    }

    public void setResponseCodeProcessor(AbsResponseCodeProcessor responseCodeProcessor) {
        this.responseCodeProcessor = responseCodeProcessor;
    }

    public IQrCodeProcessor getQrCodeProcessor() {
        return qrCodeProcessor;
    }

    public void setQrCodeProcessor(IQrCodeProcessor qrCodeProcessor) {
        this.qrCodeProcessor = qrCodeProcessor;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Also forwards the flag to the disk cache supplier, so the two stay in step only when debug
     * is changed through this setter.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        CunDiskCacheSupplier.setDebug(debug);
    }

    public ICrmSupportProcessor getCrmSupportProcessor() {
        return crmSupportProcessor;
    }

    public void setCrmSupportProcessor(ICrmSupportProcessor crmSupportProcessor) {
        this.crmSupportProcessor = crmSupportProcessor;
    }
}
