/*
 * Shows and dismisses the cart's dialogs for one activity. It picks the kind of dialog from a
 * DialogConfig's type and returns a DialogHandle whose type field holds that DialogType's ordinal,
 * which dismiss later matches to the right dialog. Each kind of dialog lives in one field, is
 * built on first use and is reused, with new text and listeners applied on each show. The progress
 * dialog is not shown directly but posted to the handler, sometimes after a delay, so dismissing
 * it also removes any pending post. After dismissAll clears the activity, show returns null and
 * queued posts are ignored.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.ui.dialog.DialogConfig.DialogHandle;
import com.taobao.android.cart.core.ui.dialog.DialogConfig.DialogType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.Timer;
import java.util.TimerTask;

public class CartDialogManagerImpl implements DialogManager{
    /**
     * Owner of every dialog built here. dismissAll sets it to null, after which show returns null
     * and the handler skips queued work.
     */
    public Activity activity;

    /**
     * Stage of the last alert dialog
     */
    private int lastDialogType = 0;

    /**
     * progress dialog
     */
    private ProgressDialog progressDialog;

    /**
     * single alert dialog
     */
    private CartDialog alertDialog;
    /**
     * Dialog to edit num
     */
    private CartDialog editDialog;
    /**
     * 购物车限购弹出框
     */
    public CartDialogInterface limitDialog;

    /**
     * Content View
     */
    private View editView;

    /**
     * Built once with the delete-and-find-similar layout and then reused. Its two buttons are
     * rebound to the newest listener on every show.
     */
    private Dialog customDialog;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * this manager. Message 620 shows the progress dialog, with arg1 > 0 meaning cancelable. The
     * activity check drops messages that arrive after dismissAll or after the activity has started
     * finishing.
     */
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {

                    // show progress dialog
                    case 620:
                        boolean cancelable = msg.arg1 > 0;
                        showProgressDialog(cancelable);
                        break;

                    default:
                        break;
                    }
                }
            }
    };

    public CartDialogManagerImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the dialogs before clearing the activity. Once activity is null, show,
     * showProgressDialog and the handler all skip their work.
     */
    @Override
    public void dismissAll(){
        dismissAlertDialog();
        dismissEditDialog();
        dismissLimitDialog();
        dismissProgressDialog();
        activity = null;
    }

    /**
     * Posts message 620 instead of showing the dialog now: immediate gives a 0 ms delay, otherwise
     * 1000 ms. If dismissProgressDialog runs within that second, it removes the pending message
     * and the dialog never appears.
     */
    private DialogHandle showProgressDelayed(boolean immediate, boolean cancelable) {
        DialogHandle handle = new DialogHandle();
        handle.type = DialogType.PROGRESS.ordinal();

        int arg1 = cancelable ? 1 : 0;
        long delay = immediate ? 0 : 1000;

        Message message = handler.obtainMessage(620, arg1, 0);

            handler.sendMessageDelayed(message, delay);

        return handle;
    }

    /**
     * Show a loading dialog
     */
    private void showProgressDialog(boolean cancelable) {
        // Returns without effect once the activity has been cleared. The dialog is built only
        // once, so its cancelable flag is fixed by the first call, and later calls with a
        // different value reuse that first setting.
        if (activity != null) {
            if (progressDialog == null) {
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setTitle(R.string.cart_progress_title);
                dialog.setMessage(activity.getString(R.string.cart_progress_tip));
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                });

                progressDialog = dialog;
            }
            progressDialog.show();
        }
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Removing queued 620 messages matters even when nothing is showing. A delayed post still
        // waiting would otherwise show the dialog after this dismiss.
        handler.removeMessages(620);
    }

    /**
     * Show a DialogConfig by the DialogType
     *
     * @return return a DialogHandle instance
     */
    @Override
    public DialogHandle show(DialogConfig dialogConfig) {
        // A null config, a cleared activity or a finishing one all give a null handle and no
        // dialog.
        if (dialogConfig == null || activity == null || activity.isFinishing()) {
            return null;
        }

        Resources resources = activity.getResources();

        DialogHandle handle = null;
        switch (dialogConfig.getType()) {
            case ALERT:
                String title = dialogConfig.getTitle();
                String message = dialogConfig.getMessage();
                String okText = dialogConfig.getPositiveText();
                String cancelText = dialogConfig.getNegativeText();
                // Keeps the previous stage before recording the new one, so the check below can
                // see whether the stage changed. For example, stage 0 followed by stage 2 rebuilds
                // the alert, while stage 2 again reuses it.
                int type = lastDialogType;
                lastDialogType = dialogConfig.getStage();

                // Compatible for Resources ID
                if (TextUtils.isEmpty(title) && dialogConfig.getTitleResId() > 0)
                    title = resources.getString(dialogConfig.getTitleResId());
                // In each of these fallbacks explicit text wins. A resource id is read only when
                // the text is null or empty and the id is positive, so 0 means none.
                if (TextUtils.isEmpty(message) && dialogConfig.getMessageResId() > 0)
                    message = resources.getString(dialogConfig.getMessageResId());
                if (TextUtils.isEmpty(okText) && dialogConfig.getPositiveResId() > 0)
                    okText = resources.getString(dialogConfig.getPositiveResId());
                if (TextUtils.isEmpty(cancelText) && dialogConfig.getNegativeResId() > 0)
                    cancelText = resources.getString(dialogConfig.getNegativeResId());

                // A reused dialog would keep the texts and listeners of the earlier alert, because
                // showAlertDialog overwrites only values that are non-null.
                if (type != lastDialogType) {
                    dismissAlertDialog();
                    alertDialog = null;
                }

                showAlertDialog(title, cancelText, message, okText, dialogConfig.getPositiveListener(),
                        dialogConfig.getNegativeListener(), dialogConfig.getCancelListener());
                handle = new DialogHandle();
                handle.type = DialogType.ALERT.ordinal();
                break;

            case PROGRESS:
                // Dismissing with this handle calls dismissProgressDialog, which also cancels a
                // show still waiting in the handler.
                showProgressDelayed(dialogConfig.isShowKeyboard(), dialogConfig.isCancelable());
                handle = new DialogHandle();
                handle.type = DialogType.PROGRESS.ordinal();
                break;

            case GOODS_EDIT:
                // The payload prefills the quantity only when it is an ItemComponent. Any other
                // object leaves the text field as it was from the last use.
                handle = showEditDialog(dialogConfig.getPayload(), dialogConfig.getPositiveListener());
                break;

            case LIMIT:
                showLimitDialog(dialogConfig);
                handle = new DialogHandle();
                handle.type = DialogType.LIMIT.ordinal();
                break;
            case CUSTOM:
                handle = showCustomDialog(dialogConfig.getPositiveListener());
                break;

        }
        // LIST, SINGLE_CHOICE and MULTI_CHOICE have no case, so for them handle stays null.
        return handle;
    }

    /**
     * Matches the handle's ordinal to a kind of dialog; a null handle or an unmatched type does
     * nothing. Only the type is read, so any handle of a kind dismisses that kind's single cached
     * dialog.
     */
    @Override
    public void dismiss(DialogHandle handle) {
        if (handle != null) {
            if (handle.type == DialogType.ALERT.ordinal()) {
                dismissAlertDialog();
            }else if (handle.type == DialogType.GOODS_EDIT.ordinal()) {
                dismissEditDialog();
            }else if (handle.type == DialogType.PROGRESS.ordinal()) {
                dismissProgressDialog();
            }else if (handle.type == DialogType.LIMIT.ordinal()) {
                dismissLimitDialog();
            }else if (handle.type == DialogType.CUSTOM.ordinal()) {
                dismissCustomDialog();
            }
        }
    }

    /**
     * Show single alert dialog
     *
     * @param title
     *            dialog title
     * @param cancelText
     *            title of cancel button
     * @param message
     *            message
     * @param okText
     *            title of ok button
     * @param okListener
     *            the listener of ok button
     * @param cancelListener
     *            the listener of cancel button
     */
    private void showAlertDialog(String title, String cancelText, String message, String okText,
                                 View.OnClickListener okListener, View.OnClickListener cancelListener,
                                 OnCancelListener cancelCallback) {

        // The cached dialog is reused unless show dropped it after a stage change. The title is
        // always set, even to null, while the message and button texts are replaced only when
        // non-null.
        if (alertDialog == null) {
            alertDialog = new CartDialog(activity);
        }

        alertDialog.setTitle(title);

        if (message != null) {
            alertDialog.setMessage(message);
        }

        if (okText != null) {
            alertDialog.setOkButtonText(okText);
        }

        if (cancelText != null) {
            alertDialog.setCancelButtonText(cancelText);
        }

        // Without a listener from the caller, OK just dismisses the alert.
        if (null != okListener) {
            alertDialog.setOkListener(okListener);
        } else {
            alertDialog.setOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissAlertDialog();
                }
            });
        }

        if (null != cancelListener) {
            alertDialog.setCancelListener(cancelListener);
        } else {
            // A default cancel handler is installed only when there is OK text; otherwise no
            // cancel listener is set here.
            if (okText != null) {
                alertDialog.setCancelListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismissAlertDialog();
                    }
                });
            }
        }

        // A null callback leaves any earlier cancel callback in place on a reused dialog.
        if (cancelCallback != null) {
            alertDialog.setOnCancelListener(cancelCallback);
        }

        alertDialog.show();
    }

    /**
     * Dismiss alert dialog
     */
    private void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void dismissCustomDialog(){
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Show custom dialog
     */
    private DialogHandle showCustomDialog(OnClickListener listener) {
        // Android requires requestWindowFeature to be called before setContentView, so the title
        // is removed first.
        if (customDialog == null) {
            customDialog = new Dialog(activity);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.cart_dialog_delete_and_find_similar);
        }
        // Both buttons share one listener, so the listener has to check the clicked view to know
        // which button was pressed.
        customDialog.findViewById(R.id.button_similarity).setOnClickListener(listener);
        customDialog.findViewById(R.id.tv_delete).setOnClickListener(listener);
        customDialog.show();
        DialogHandle handle = new DialogHandle();
        handle.type = DialogType.CUSTOM.ordinal();
        return handle;
    }

    /**
     * Dismiss dialog to edit num
     */
    private void dismissEditDialog() {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
    }

    /**
     * Show dialog to edit num
     */
    @SuppressWarnings("deprecation")
    private DialogHandle showEditDialog(Object payload,
                                        final OnClickListener listener) {

        // The dialog and its inflated view are made only here, once. The lookups below depend on
        // editView being set by this branch.
        if (editDialog == null) {
            editDialog = new CartDialog(activity);

            editView = LayoutInflater.from(activity).inflate(R.layout.cart_dialog_edit_num, null);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            editDialog.setCustomView(editView, params);
        }

        // One listener serves OK, cancel, increase and decrease, so it has to branch on the
        // clicked view. The handle's view gives it the EditText to read.
        editDialog.setOkListener(listener);
        editDialog.setCancelListener(listener);

        editView.findViewById(R.id.imagebutton_dialog_num_increase).setOnClickListener(listener);

        editView.findViewById(R.id.imagebutton_dialog_num_decrease).setOnClickListener(listener);

        // Initialize the count
        final EditText editText = (EditText) editView.findViewById(R.id.edittext_edit_num);
        if (payload instanceof ItemComponent) {
            editText.setText(((ItemComponent)payload).getItemQuantity().getQuantity() + "");
        }

        // Focus is requested before showing, so the soft keyboard raised 100 ms later by the timer
        // goes to this field.
        editText.requestFocus();
        editDialog.show();

        DialogHandle handle = new DialogHandle();
        handle.type = DialogType.GOODS_EDIT.ordinal();
        handle.view = editText;

        // The Timer runs its task on its own background thread and cancels itself after the single
        // run, which ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 100);
        return handle;
    }

    public void showLimitDialog(DialogConfig dialogConfig){
        // init runs only when the limit dialog is first created, so configs passed on later calls
        // never reach init.
        if(limitDialog == null){
            limitDialog = new CartLimitDialog();
            limitDialog.init(activity,dialogConfig);
        }
        limitDialog.show();
    }

    private void dismissLimitDialog(){
        if(limitDialog != null) {
            limitDialog.dismiss();
        }
    }
}
