/*
 * A Button whose clicks can be vetoed. setOnClickListener wraps the given listener so each click
 * first asks the optional BeforeOnClickListener, and the click goes through only when no gate is
 * set or canClick returns true. The gate is read at click time, so it can be set before or after
 * the listener.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class CTConfrimButton extends Button {

    public CTConfrimButton(Context context) {
        super(context);
    }

    public CTConfrimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTConfrimButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        // Null clears the listener directly instead of wrapping it.
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beforeClickListener == null || beforeClickListener.canClick()) {
                    listener.onClick(v);
                }
            }
        });
    }

   
    private BeforeOnClickListener beforeClickListener;

    /**
     * 点击之前的监听
     */
    public void setBeforeOnClickListener(BeforeOnClickListener beforeClickListener) {
        this.beforeClickListener = beforeClickListener;
    }

    public static interface BeforeOnClickListener {
        public boolean canClick();
    }
}
