package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.tao.purchase.tools.GlobalContext;

/**
 * Helpers of the purchase screen: toasts and the debug check that adds error codes to messages.
 * Size and divider helpers are com.taobao.android.purchase.kit.utils.PurchaseUtils.
 */
public class PurchaseUtils {

    /** Shows the message through the running application; nothing when there is none. */
    public static void showToast(String msg) {
        showToast(msg, GlobalContext.getApplication());
    }

    /** An empty message or a missing context shows nothing. */
    public static void showToast(String msg, Context context) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** True when the application is built debuggable. */
    public static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
