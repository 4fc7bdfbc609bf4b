/*
 * Builds, in code, a horizontal bar holding a tip text and a close mark, and forwards clicks on
 * each to the callback set on it.
 */
package com.taobao.cun.ui.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line tip bar at the top of a screen: the tip text and a close mark. Clicks on either are
 * handed to the TopTipViewCallback.
 */
public class TopTipView extends LinearLayout {

    public interface TopTipViewCallback {
        void onTextClick();

        void onCloseClick();
    }

    private final TextView textView;
    private final TextView closeView;
    private TopTipViewCallback callback;

    public TopTipView(Context context) {
        this(context, null);
    }

    public TopTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        // Width 0 with weight 1 lets the text fill all the width left by the close mark, which is
        // sized to its content and sits at the right.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        closeView = new TextView(context);
        closeView.setText("\u00d7");
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before a callback is set, or after it is set to null, are
                // ignored.
                if (callback != null) {
                    callback.onTextClick();
                }
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCloseClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier callback; the view holds at most one.
     */
    public void setTopTipViewCallback(TopTipViewCallback callback) {
        this.callback = callback;
    }

    public void setText(CharSequence text) {
        // Only the tip text changes; the close mark keeps its text.
        textView.setText(text);
    }
}
