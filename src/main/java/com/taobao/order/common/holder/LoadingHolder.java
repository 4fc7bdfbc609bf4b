/*
 * Frame holder that shows the loading layout; its nested Factory lets the registry build one for a
 * given activity on request.
 */
package com.taobao.order.common.holder;

import android.view.View;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.trade.order.core.R;

/**
 * @功能描述 列表加载中
 */
public class LoadingHolder extends AbsFrameHolder {

    public LoadingHolder(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // With a non-null parentContainer, View.inflate attaches the layout to it and returns the
        // container, not the inflated child.
        return View.inflate(activity, R.layout.order_loading, parentContainer);
    }


    public static class Factory implements IFrameHolderFactory<LoadingHolder>{
        @Override
        public LoadingHolder create(AbsActivity absActivity) {
            return new LoadingHolder(absActivity);
        }
    }

}
