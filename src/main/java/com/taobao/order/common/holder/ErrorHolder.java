/*
 * Frame holder that shows the network error layout; its nested Factory lets the registry build one
 * for a given activity.
 */
package com.taobao.order.common.holder;

import android.view.View;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.trade.order.core.R;

public class ErrorHolder extends AbsFrameHolder {
    public ErrorHolder(AbsActivity activity) {
        super(activity);
    }

    public static class Factory implements IFrameHolderFactory<ErrorHolder> {
        @Override
        public ErrorHolder create(AbsActivity absActivity) {
            return new ErrorHolder(absActivity);
        }
    }

    @Override
    protected View createView() {
        // With a non-null parentContainer, View.inflate attaches the layout to it and returns the
        // container, not the inflated child.
        return View.inflate(activity, R.layout.order_net_error, parentContainer);
    }
}
