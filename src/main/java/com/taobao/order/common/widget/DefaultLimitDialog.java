/*
 * Shows a full-screen popup holding an inflated limit view, whose refresh text closes the popup
 * and notifies an optional listener. During construction the frame inflates its layout into
 * itself, then wraps itself in a PopupWindow anchored to the activity's decor view. show, dismiss
 * and isShowing all act on that popup. The listener is read only when the refresh view is tapped,
 * so it can be set at any time before the tap.
 */
package com.taobao.order.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.trade.order.core.R;

public class DefaultLimitDialog extends FrameLayout {
    protected TextView m11DefaultView;
    protected ProgressBar m11ProgressBar;
    /**
     * Read by show as the y offset from the top edge; left at 0, the popup starts at the very top.
     */
    protected int topHeight;
    protected int bottomHeight;

    protected OnLimitRefreshListener onLimitRefreshListener;

    protected PopupWindow mPopupWindow;
    protected View mAnchoerView;
    protected Activity mContext;

    public DefaultLimitDialog(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    protected void initView() {
        // With no activity, neither the layout nor mPopupWindow is created, which is why show
        // repeats the same null check.
        if (mContext == null) return;
        showNormalView(mContext);
        mPopupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mAnchoerView = (mContext).getWindow().getDecorView();
        mPopupWindow.setContentView(this);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {
        if (mContext == null) return;
        mPopupWindow.showAtLocation(mAnchoerView, Gravity.TOP, 0, topHeight);
    }

    public void dismiss() {
        // Exceptions from dismissing are swallowed, so the refresh click still goes on to notify
        // the listener.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * 显示正常的被限加载view
     *
     * @param context
     */
    protected void showNormalView(Context context) {
        if (mContext == null) return;
        inflate(context, R.layout.order_default_limit_view, this);

        m11DefaultView = (TextView) findViewById(R.id.order_limit_default_refresh_view);
        m11DefaultView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so a listener that reloads content does so
                // with the popup already gone.
                dismiss();
                if (onLimitRefreshListener != null) {
                    onLimitRefreshListener.onLimitRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnLimitRefreshListener onLimitRefreshListener) {
        this.onLimitRefreshListener = onLimitRefreshListener;
    }

    public interface OnLimitRefreshListener {
        void onLimitRefresh();
    }
}
