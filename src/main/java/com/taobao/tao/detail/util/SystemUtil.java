/*
 * Copies text to the system clipboard of the application from CommonUtils, choosing the clipboard
 * API by SDK level.
 */
package com.taobao.tao.detail.util;

import android.app.Application;
import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;

public class SystemUtil {
    /**
     * API 11 以下没有 setPrimaryClip/getPrimaryClip
     */
    public static boolean isLowApi() {
        return Build.VERSION.SDK_INT < 11;
    }

    /**
     * copy str to clipboard
     */
    public static void copyToClipboard(String str) {
        try {
            Application app = CommonUtils.getApplication();
            // Below API 11 only the older android.text.ClipboardManager with setText is used;
            // newer levels set ClipData on android.content.ClipboardManager.
            if (isLowApi()) {
                ClipboardManager clip = (ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                clip.setText(str); // 复制
            } else {
                android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("剪贴板内容", str);
                clip.setPrimaryClip(clipData);// 复制
            }
        } catch (Exception e) {
            // Failures are swallowed, and the trace prints only when LogUtils reports an
            // environment that is not online.
            LogUtils.printStackTrace(e);
        }

    }
}
