/*
 * Shows the chat screens' feedback: toasts from text or string resources, blocking or cancelable
 * progress dialogs, and dialogs of up to three buttons; it also reads the screen size in pixels.
 * The button dialogs are built by showCustomDialog, which shows the dialog first and then has bind
 * take over each present button's clicks, so that a click always dismisses the dialog before the
 * caller's listener runs. showAlertDialog only reorders its arguments into showCustomDialog. The
 * size helpers share metrics, which fills a new DisplayMetrics from the activity's default display
 * on each call.
 */
package com.alibaba.icbu.openatm.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The chat screens' toasts, progress dialogs and button dialogs, and screen size helpers.
 */
public class AtmUiHelper {

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /** A toast at the top of the screen. */
    public static void showTopToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // The 64 dp offset below the top edge becomes pixels for the current density, e.g. 128 px
        // at density 2.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dpToPx(64, context.getResources()));
        toast.show();
    }

    /** A toast of the given text resource; the icon resource marks success or failure. */
    public static void showNetworkUnavailableToast(Context context, int iconResId, int textResId) {
        Toast toast = Toast.makeText(context, textResId, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // getView can return null, and the view may lack the standard message TextView, so the
        // code falls back to a plain TextView that it sets as the toast's view.
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        if (message == null) {
            message = new TextView(context);
            message.setText(textResId);
            toast.setView(message);
        }
        message.setGravity(Gravity.CENTER);
        // The icon is placed above the text as the top compound drawable, and both are centred on
        // screen.
        message.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Shows an error that a handler message carries: a string resource id, or a text. */
    public static void showError(Context context, Object error) {
        if (error == null) {
            return;
        }
        // An Integer is taken as a string resource id, and any other object shows its toString
        // text; null returns early and shows nothing.
        if (error instanceof Integer) {
            showShortToastRes(context, (Integer) error);
        } else {
            showShortToast(context, error.toString());
        }
    }

    public static void showErrorToast(Context context, Object error) {
        showError(context, error);
    }

    public static ProgressDialog showProgressDialog(Activity activity, String title, String message) {
        // The dialog is indeterminate and not cancelable, so it stays until dismissProgressDialog
        // or the caller closes it.
        return ProgressDialog.show(activity, title, message, true, false);
    }

    public static ProgressDialog showCancelableProgressDialog(Activity activity, String title, String message,
            DialogInterface.OnCancelListener cancelListener) {
        // The dialog is indeterminate but the user can cancel it, and cancelListener then runs.
        return ProgressDialog.show(activity, title, message, true, true, cancelListener);
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        // A null dialog or one already hidden is skipped, so calling this twice does no harm.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A dialog with up to three buttons (left, middle, right); a button shows when it has a text.
     * A click closes the dialog, then calls the button's listener if it has one.
     */
    public static Dialog showCustomDialog(Activity activity, String title, String message,
            String leftText, View.OnClickListener leftListener,
            String middleText, View.OnClickListener middleListener,
            String rightText, View.OnClickListener rightListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // An empty title is left unset, so the dialog shows no title.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Buttons get null listeners here, and their real handlers are attached by bind after
        // show.
        if (leftText != null) {
            builder.setNegativeButton(leftText, null);
        }
        if (middleText != null) {
            builder.setNeutralButton(middleText, null);
        }
        if (rightText != null) {
            builder.setPositiveButton(rightText, null);
        }
        final AlertDialog dialog = builder.create();
        // getButton returns null until the dialog is shown, so show must come before the bind
        // calls.
        dialog.show();
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, leftListener);
        bind(dialog, AlertDialog.BUTTON_NEUTRAL, middleListener);
        bind(dialog, AlertDialog.BUTTON_POSITIVE, rightListener);
        return dialog;
    }

    /** A message dialog; same buttons as showCustomDialog, the first being the confirm button. */
    public static Dialog showAlertDialog(Activity activity, String title, String message,
            String okText, View.OnClickListener okListener,
            String middleText, View.OnClickListener middleListener,
            String cancelText, View.OnClickListener cancelListener) {
        // okText becomes the right (positive) button and cancelText the left (negative) one.
        return showCustomDialog(activity, title, message, cancelText, cancelListener, middleText,
                middleListener, okText, okListener);
    }

    private static void bind(final Dialog dialog, int which, final View.OnClickListener listener) {
        Button button = ((AlertDialog) dialog).getButton(which);
        // A button with no text was never added, so getButton gives null and there is nothing to
        // bind.
        if (button == null) {
            return;
        }
        // Setting the button's own OnClickListener replaces the dialog's default click handling,
        // including its automatic dismiss, which is why onClick dismisses explicitly.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public static int dpToPx(int dp, Resources resources) {
        // The float result is truncated: 10 dp at density 1.5 gives 15 px, while 3 dp at 1.5 gives
        // 4, because 4.5 is cut down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /** Puts the screen width and height, in pixels, into size[0] and size[1]. */
    public static void fillScreenSize(int[] size, Activity activity) {
        DisplayMetrics dm = metrics(activity);
        // size must have at least two elements.
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // A fresh object is filled on each call, so no two callers share one.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
