package com.taobao.order.common.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Builds the order pages' alert dialogs.
 */
public class Dialog {

    /**
     * A builder with the title (if any), the message and the cancelling button; the caller adds
     * the confirming one.
     */
    public static AlertDialog.Builder createAlertDialogBuilder(String title, String msg, String negativeText,
                                                              DialogInterface.OnClickListener negativeListener, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder;
    }
}
