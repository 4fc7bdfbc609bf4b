/*
 * Builds a confirm alert dialog with an optional title, a message, an optional cancel button and
 * an OK button whose click reports true to the callback. Building is skipped when there is no
 * activity or the message is empty, and show then does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

@SuppressLint("InlinedApi")
public class ConfirmDialog2 {

    private AlertDialog dialog;

    public ConfirmDialog2(Activity activity, ConfirmCallback callback, String title, String message, String canceltext, String okText) {
        createDialog(activity, callback, title, message, canceltext, okText);
    }

    private void createDialog(Activity activity, ConfirmCallback callback, String title, String message, String canceltext, String okText) {
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }
        // An empty okText falls back to a default label.
        dialog = createBuilder(title, message, canceltext, activity).setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, new ConfirmClickListener2(this, callback)).create();
    }

    public void show(View anchorView) {
        if (dialog != null) {
            dialog.show();
        }
    }

    private static AlertDialog.Builder createBuilder(String title, String message, String canceltext, Context context) {
        AlertDialog.Builder builder = new CustomAlertDialog.CustomAlertDialogBuilder(context, 3);
        // An empty title or cancel text leaves that part out.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // Back closes the dialog without calling the callback.
        builder.setCancelable(true);
        if (!TextUtils.isEmpty(canceltext)) {
            // A null listener just dismisses, so cancelling never reaches the callback.
            builder.setNegativeButton(canceltext, null);
        }
        return builder;
    }
}
