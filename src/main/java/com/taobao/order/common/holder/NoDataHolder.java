/*
 * Frame holder that shows the empty-result layout; its nested Factory lets the registry build one
 * for a given activity.
 */
package com.taobao.order.common.holder;

import android.view.View;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.trade.order.core.R;

public class NoDataHolder extends AbsFrameHolder {
    public NoDataHolder(AbsActivity activity) {
        super(activity);
    }

    public static class Factory implements IFrameHolderFactory<NoDataHolder> {

        @Override
        public NoDataHolder create(AbsActivity absActivity) {
            return new NoDataHolder(absActivity);
        }

    }


    @Override
    protected View createView() {
        // With a non-null parentContainer, View.inflate attaches the layout to it and returns the
        // container, not the inflated child.
        return View.inflate(activity, R.layout.order_no_data, parentContainer);
    }
}
