package com.taobao.tao.rate.kit.engine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Small helpers of the rate pages.
 */
public class RateUtils {

    /**
     * Shows a short toast; nothing for a null context or an empty text.
     */
    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
