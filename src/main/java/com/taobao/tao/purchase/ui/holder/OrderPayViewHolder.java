/*
 * Shows the order total line, with item count, total weight and price. Each is built as display
 * text from the component stored in orderPayComponent. bindData must set that field before the
 * private text helpers run, because they read it rather than the inherited component.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

/**
 * 订单总计组件ViewHolder
 */
public class OrderPayViewHolder extends PurchaseViewHolder {

    protected TextView tvOrderPrice;
    protected TextView tvWeight;
    protected TextView tvQuantity;
    /**
     * Set on each bindData and shared by getPrice, getQuantity and getWeightText.
     */
    protected OrderPayComponent orderPayComponent;

    public OrderPayViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_order_pay, null);
        tvOrderPrice = (TextView) view.findViewById(R.id.tv_price);
        tvWeight = (TextView) view.findViewById(R.id.tv_weight);
        tvQuantity = (TextView) view.findViewById(R.id.tv_quantity);
        return view;
    }

    @Override
    public void bindData() {
        orderPayComponent = (OrderPayComponent) component;
        tvQuantity.setText(getQuantity());
        tvWeight.setText(getWeightText());
        tvOrderPrice.setText(getPrice());
    }

    private String getPrice() {
        // The price is prefixed as it comes, with no formatting. For example, "12.50" becomes
        // "￥12.50".
        String priceText = "￥" + orderPayComponent.getPrice();
        return priceText;
    }

    private String getQuantity() {
        // For example, a quantity of 3 gives "共3件商品".
        String quantity = "共" + orderPayComponent.getQuantity() + "件商品";
        return quantity;
    }

    private String getWeightText() {
        StringBuilder sb = new StringBuilder();
        String weight = orderPayComponent.getWeight();
        // A null or empty weight yields an empty string, which clears the weight line. For example,
        // "1.5" gives "总重 1.5kg".
        if (weight != null && !weight.isEmpty()) {
            sb.append("总重");
            sb.append(" ").append(weight).append("kg");
        }
        return sb.toString();
    }
}
