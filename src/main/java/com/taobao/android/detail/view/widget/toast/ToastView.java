package com.taobao.android.detail.view.widget.toast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.cun.bundle.detail.R;

/**
 * A RelativeLayout that inflates an icon and a text line into itself, with a background and
 * padding, and shows a message for two seconds before hiding itself. showTip uses a check icon and
 * first brings the view to the front, while showError uses an info icon and leaves the drawing
 * order as it is.
 */
public class ToastView extends RelativeLayout {
    private TextView           tipView;
    private TIconFontTextView iconView;

    public ToastView(Context context) {
        super(context);
        initView(context);
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.drawable.detail_toast_bg);
        // Adds 15dp of horizontal and 6dp of vertical padding around the content.
        setPadding(CommonUtils.dpToPixels(15), CommonUtils.dpToPixels(6), CommonUtils.dpToPixels(15), CommonUtils.dpToPixels(6));
        // With this as the root, the layout's children are attached here and the returned view is
        // this ToastView itself.
        View view = inflate(context, R.layout.detail_view_toast, this);
        iconView = (TIconFontTextView) view.findViewById(R.id.detail_toast_icon);
        tipView = (TextView) view.findViewById(R.id.detail_toast_tip);
    }

    public void showTip(String url) {
        // Moves the view to the top of its parent's drawing order so it appears over its siblings.
        bringToFront();
        tipView.setText(url);
        iconView.setText(R.string.taodetail_iconfont_check);
        setVisibility(View.VISIBLE);
        // Each call posts its own hide, and later calls do not cancel earlier ones, so a message
        // shown less than 2000 ms after another is hidden by the earlier timer.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 2000);
    }

    public void showError(String error) {
        tipView.setText(error);
        iconView.setText(R.string.taodetail_iconfont_info);
        setVisibility(View.VISIBLE);
        // Uses the same 2000 ms delay as showTip, with the same rule that pending hides from
        // earlier calls still fire.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 2000);
    }
}
