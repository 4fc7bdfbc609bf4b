/*
 * Copies a string to the system clipboard through the application context from CommonUtils,
 * choosing the clipboard API by platform version.
 */
package com.taobao.android.detail.kit.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;

/**
 * 操作手机系统的工具
 */
public class SystemUtil {

    /**
     * 把字符串复制到剪切板里。
     * 兼容不同系统版本。
     */
    public static void copyToClipboard(String copyString) {
        try {
            Application context = CommonUtils.getApplication();
            // Before Honeycomb only the older android.text ClipboardManager with setText is
            // available; later versions set a plain-text ClipData with a label.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyString);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData translatedCartId = ClipData.newPlainText("剪贴板内容", copyString);
                clipboard.setPrimaryClip(translatedCartId);
            }
        } catch (Exception e) {
            // Any failure, such as a missing application context or clipboard service, is logged
            // and swallowed, so callers never see an exception.
            LogUtils.logException(e);
        }
    }
}
