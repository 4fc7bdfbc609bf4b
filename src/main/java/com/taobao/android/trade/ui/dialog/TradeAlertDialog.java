/*
 * Shows a single message as the trade dialog's content and controls how the dialog may be closed.
 * onCreateDialog applies the touch-outside flag and installs a key listener that consumes back
 * presses when back-cancelling is off. The setters only store values, so they must be called
 * before the fragment builds its dialog and view.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A trade dialog that shows a message. Touching outside it, or the back key, closes it only when
 * that was allowed.
 */
public class TradeAlertDialog extends AbsTradeDialog {

    private String message;

    private boolean cancelOnTouchOutside;

    /**
     * Defaults to true, so back closes the dialog unless it is turned off; touching outside
     * defaults to false.
     */
    private boolean backCancelable = true;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
    }

    public void setBackCancelable(boolean cancelable) {
        this.backCancelable = cancelable;
    }

    /**
     * Same effect as the base class setter.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        setPositiveClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        setNegativeClickListener(listener);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // An 8 dp gap separates the message from the button row.
        messageView.setPadding(0, 0, 0, dp(8));
        return messageView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Returning true consumes both the down and the up event of back, so the dialog never sees
        // it; any other key returns false and keeps its default handling.
        dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface d, int keyCode, KeyEvent event) {
                // Swallows the back key unless the dialog may be closed with it.
                return keyCode == KeyEvent.KEYCODE_BACK && !backCancelable;
            }
        });
        return dialog;
    }
}
