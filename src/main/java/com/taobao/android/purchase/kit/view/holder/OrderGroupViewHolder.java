/*
 * Shows an order group's title in a single text view, reusing the order-info row layout.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public class OrderGroupViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    public OrderGroupViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        // The layout is shared with the order-info row, but only its title view is looked up and
        // set here.
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        OrderGroupComponent component = ((OrderGroupComponent) this.component);

        titleView.setText(component.getTitle());
    }
}
