/*
 * Android UI helpers for toasts, hiding the soft keyboard, dp conversion and progress dialogs.
 * Toasts go through one static Toast, so the first shown call fixes the duration, gravity and
 * offsets, and later calls only change the text. showProgressDialog keeps the last dialog it
 * showed in a static field and dismisses it before showing a new one.
 */
package com.taobao.cun.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class UIUtil {
  /**
   * Created from the application context on the first main-thread call and reused afterwards.
   */
  private static Toast toast;

  public static void showToastAt(Context ctx, String text, int gravity, int xoffset, int yoffset,
      boolean isLong) {
    if (ctx == null || StringUtil.isBlank(text)) {
      return;
    }
    // Calls made off the main thread are dropped without showing anything.
    if (Thread.currentThread() == ctx.getMainLooper().getThread()) {

      if (toast == null) {
        toast = Toast.makeText(ctx.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xoffset, yoffset);
      } else {
        toast.setText(text);
      }

      toast.show();
    }
  }

  public static void showToast(Context ctx, String text, int position, final boolean isLong) {
    showToastAt(ctx, text, position, 0, 0, isLong);
  }

  public static void hideKeyboard(Context context, EditText editText) {
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  public static void showLongToast(Context ctx, String message) {
    showToast(ctx, message, Gravity.CENTER, true);
  }

  /**
   * messageId is a string resource id, resolved through ctx.getString.
   */
  public static void showShortToast(Context ctx, int messageId) {
    showToast(ctx, ctx.getString(messageId), Gravity.CENTER, false);
  }

  public static void dismissDialog(android.app.ProgressDialog pd) {
    if (pd != null) {
      try {
        pd.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The last dialog that showProgressDialog showed successfully; it is replaced on each successful
   * show.
   */
  public static ProgressDialog progressDialog;
  public static ProgressDialog createProgressDialog(Context context, CharSequence title, CharSequence message, boolean cancellable,
      DialogInterface.OnCancelListener listener) {
    ProgressDialog pd = null;
    try {
      // A finishing Activity gets no dialog and the method returns null. Non-Activity contexts go
      // ahead, and any exception also yields null.
      if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
        pd = new ProgressDialog(context, android.R.style.Theme_DeviceDefault_Dialog);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setTitle(title);
        pd.setMessage(message);
        pd.setCancelable(cancellable);

        // The listener is attached only when the dialog can be cancelled, so it is ignored
        // otherwise.
        if (cancellable) {
          pd.setOnCancelListener(listener);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      pd = null;
    }

    return pd;
  }

  public static int dpToPx(Context ctx, float dp) {
    return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
  }


  public static ProgressDialog showProgressDialog(Context context, CharSequence title,
      CharSequence message) {
    ProgressDialog pd = createProgressDialog(context, title, message, false, null);

    if (pd != null) {
      try {
        // The previous shared dialog is dismissed first. The field is updated only if show() does
        // not throw.
        dismissDialog(progressDialog);
        pd.show();

        progressDialog = pd;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return pd;
  }
}
