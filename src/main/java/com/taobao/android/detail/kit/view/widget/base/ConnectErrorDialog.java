/*
 * Shows an alert with the network-error message whose retry button calls the optional listener and
 * whose close button only closes it. Each instance has at most one live dialog and one auto-close
 * timer, because showDialog always calls dismiss before it builds a new dialog. The timer runs on
 * the main looper and calls that same dismiss.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * 网络错误提示框：a retry and a close button. With auto-dismiss on, it closes by itself after a
 * few seconds; off, it stays until the user closes it.
 */
public class ConnectErrorDialog {

    public interface RetryListener {
        void onRetry();
    }

    private static final long AUTO_DISMISS_DELAY = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RetryListener retryListener;
    private boolean autoDismiss = true;
    private AlertDialog dialog;

    public ConnectErrorDialog(Context context) {
        this.context = context;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void showDialog() {
        // Clearing first also cancels the previous dialog's auto-close timer. Otherwise that old
        // timer could close the new dialog early.
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setMessage("网络不给力，请检查网络后重试")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (retryListener != null) {
                            retryListener.onRetry();
                        }
                    }
                })
                .setNegativeButton("关闭", null)
                .create();
        dialog.show();
        // autoDismiss is read only here, so changing it after showDialog does not affect a dialog
        // already on screen.
        if (autoDismiss) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, AUTO_DISMISS_DELAY);
        }
    }

    public void dismiss() {
        // With a null token this drops every pending message on this handler. The handler carries
        // only the auto-close runnable, so nothing else is lost.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
