/*
 * Shows an order group's title by reusing the shop info layout and filling only its title
 * TextView, leaving the icon view untouched. bindData writes into tvTitle, so makeView must have
 * run first.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public class OrderGroupViewHolder extends PurchaseViewHolder {

    protected TextView tvTitle;

    public OrderGroupViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void bindData() {
        OrderGroupComponent orderGroupComponent = (OrderGroupComponent) component;
        tvTitle.setText(orderGroupComponent.getTitle());

    }
}
