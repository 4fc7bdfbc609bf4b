package com.taobao.android.detail.kit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.IConfigAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 详情页的通用判断
 */
public class DetailUtils {

    /** the online config group the detail screens read (registered when the detail screens start) */
    private static final String CONFIG_GROUP = "android_detail";

    /** The comment list's tag icons and the tag row's side padding: 12 dp in pixels. */
    public static int defaultSize = CommonUtils.dpToPixels(12);

    /**
     * Whether the host is the mall client. The detail screens here run inside this app, whose
     * items are plain shop items, so the mall's own marks and fallbacks are not used.
     */
    public static boolean isTmall() {
        return false;
    }

    /** The online config "hideCopyUrl" = "true" hides the title's copy-link entry. */
    public static boolean shouldHideCopyUrl() {
        IConfigAdapter config = DetailAdapterManager.getConfigAdapter();
        return config != null && "true".equals(config.getConfig(CONFIG_GROUP, "hideCopyUrl", "false"));
    }

    /** The online config "highlightPoints" = "true" colours the shop's points in the theme colour. */
    public static boolean shouldHighlightPoints() {
        IConfigAdapter config = DetailAdapterManager.getConfigAdapter();
        return config != null && "true".equals(config.getConfig(CONFIG_GROUP, "highlightPoints", "false"));
    }

    /** The online config "themeEnabled" = "true" lets the detail screens take the theme's skins. */
    public static boolean isThemeEnabled() {
        IConfigAdapter config = DetailAdapterManager.getConfigAdapter();
        return config != null && "true".equals(config.getConfig(CONFIG_GROUP, "themeEnabled", "false"));
    }

    /** Whether a picture address can be loaded: it is not empty. */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url);
    }

    /** The height of the detail screens' title bar in pixels. */
    public static int getTitleBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(com.taobao.cun.bundle.detail.R.dimen.taodetail_action_bar_height);
    }

    /** The phone's total memory in kB (0 when unknown). */
    public static long getTotalMemory() {
        ActivityManager manager = (ActivityManager) CommonUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (manager == null) {
            return 0;
        }
        manager.getMemoryInfo(info);
        return info.totalMem / 1024;
    }
}
