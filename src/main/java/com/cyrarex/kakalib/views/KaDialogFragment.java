package com.cyrarex.kakalib.views;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.taobao.imagebinder.ImageBinder;
import android.view.View;

/**
 * Base of the scanner's dialogs: tells its IKaDialogCallback of cancel and dismiss, hands clicks
 * to the listener that its helper sets, and knows whether it is showing.
 */
public class KaDialogFragment extends DialogFragment implements View.OnClickListener {

    private IKaDialogCallback kaCallback;

    private View.OnClickListener onClickListener;

    private boolean show;

    public void setKaCallback(IKaDialogCallback callback) {
        this.kaCallback = callback;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** For the dialogs that show pictures. */
    public void setImageBinder(ImageBinder imageBinder) {
    }

    /** True from show until the dialog goes away. */
    public boolean isShow() {
        return show;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        show = true;
        return super.show(transaction, tag);
    }

    /** Takes the dialog away; dialogs with a leaving animation play it first. */
    public void animOut() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (kaCallback != null) {
            kaCallback.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        show = false;
        if (kaCallback != null) {
            kaCallback.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        show = false;
        super.onDestroy();
    }
}
