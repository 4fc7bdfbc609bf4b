package com.taobao.tao.rate.kit.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog that shows a title and a text, closed by its button.
 */
public class TextDialog {

    private final Context mContext;

    public TextDialog(Context context) {
        mContext = context;
    }

    public void showText(String title, String text) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
