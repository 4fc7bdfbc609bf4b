/*
 * Adapts a list header view into a pull-to-refresh header, mapping IRefreshHeader callbacks onto
 * the inherited integer setState overload. A separate LoadingState field is kept apart from it and
 * is used by getState and setState(LoadingState).
 */
package com.taobao.cun.ui.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.taobao.cun.ui.loadmorelist.LoadMoreListViewHeader;

public class RefreshLoadingView extends LoadMoreListViewHeader implements IRefreshHeader {
    IRefreshHeader.LoadingState state = IRefreshHeader.LoadingState.LoadingStateIdle;

    public RefreshLoadingView(Context context) {
        super(context);
        setGravity(Gravity.TOP);
    }

    public RefreshLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP);
    }

    @Override
    public void prepareRefresh() {
        setState(2);
    }

    /**
     * Marks the header Idle before resetting the inherited numeric state. The inherited
     * setState(int) overload never touches the LoadingState field.
     */
    @Override
    public void startFinishing() {
        state = LoadingState.LoadingStateIdle;
        setState(0);
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // Bounds go straight to View.layout without adjustment.
        layout(left, top, right, bottom);
    }

    @Override
    public int getMinHeight() {
        // A zero minimum lets the header collapse completely.
        return 0;
    }

    /**
     * Offsets are ignored, so position comes from layoutView alone.
     */
    @Override
    public void moveBy(int offset) {
    }

    @Override
    public void setPullProgress(float progress) {
        // Exact float equality: only progress of precisely 1.0f selects code 1, while 0.99f falls
        // back to 0.
        if (progress == 1.0f) setState(1);
        else setState(0);
    }

    @Override
    public void reset() {
        // Unlike startFinishing, this leaves the LoadingState field unchanged.
        setState(0);
    }


    @Override
    public IRefreshHeader.LoadingState getState() {
        return state;
    }

    @Override
    public void setState(IRefreshHeader.LoadingState state) {
        // Writes the field only; the inherited numeric state is not affected.
        this.state = state;
    }
}
