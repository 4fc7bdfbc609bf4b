/*
 * Shows an order's timeout notice, a title and an icon taken from the ORDER_TIMEOUT business
 * component. createView caches both views and accepts fills them, rejecting the cell when it is
 * null or lacks that component.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderTimeOutComponent;

public class OrderTimeoutHolder extends AbsHolder<OrderCell> {
    private TextView titleView;
    private AliImageView iconView;

    public OrderTimeoutHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_timeout, parent, false);
        titleView = (TextView) rootView.findViewById(R.id.timeout_title);
        iconView = (AliImageView) rootView.findViewById(R.id.timeout_icon);
        return rootView;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        if(cell == null) return false;

        // When the component is missing, accepts returns false without touching the views, so they
        // keep whatever the last accepted cell put there.
        OrderTimeOutComponent timeout = (OrderTimeOutComponent) cell.getComponent(ComponentType.BIZ,ComponentTag.ORDER_TIMEOUT);
        if(timeout == null) return false;
        titleView.setText(timeout.getTitle());

        // The icon is loaded through the shared ImageManagerHelper instance into the cached view.
        ImageManagerHelper.getInstance().display(timeout.getIcon(),iconView,true);

        // Returns true for any non-null cell that has the timeout component.
        return true;
    }

    /**
     * createHolder delegates to newHolder, which returns the concrete OrderTimeoutHolder type.
     */
    public static class Factory implements ICellHolderFactory{
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public OrderTimeoutHolder newHolder(Context context) {
            return new OrderTimeoutHolder(context);
        }
    }
}
