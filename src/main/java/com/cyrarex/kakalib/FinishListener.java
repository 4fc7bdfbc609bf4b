/*
 * Dialog listener that closes the given activity whether the dialog is clicked or cancelled.
 */
package com.cyrarex.kakalib;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 一个简单的对话框点击/取消事件处理类，结束activity
 */
public final class FinishListener
        implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    /**
     * Both callbacks share this one path, so any button, back or outside touch has the same
     * effect.
     */
    private void run() {
        activityToFinish.finish();
    }

}
