/*
 * Shows an order's total price beside a summary line of item count and, when present, total
 * weight. bindData stores the component in payComponent first, because the three text helpers read
 * that field rather than taking a parameter.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

public class OrderPayViewHolder extends PurchaseViewHolder {

    protected TextView priceView;
    protected TextView titleView;

    protected OrderPayComponent payComponent;

    public OrderPayViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_pay, null);

        priceView = (TextView) view.findViewById(R.id.tv_price);
        titleView = (TextView) view.findViewById(R.id.tv_title);

        return view;
    }

    @Override
    protected void bindData() {
        payComponent = (OrderPayComponent) component;

        String weight = getWeightText();
        // The weight part is joined with a full-width comma only when it is non-empty: quantity 3
        // and weight 1.2 give "共3件商品，总重 1.2kg", and without a weight the line is just "共3件商品".
        String orderTitle = String.format("%s%s", getCountText(),
                (TextUtils.isEmpty(weight) ? "" : "，" + weight));
        titleView.setText(orderTitle);
        priceView.setText(getPriceText());
    }

    private String getPriceText() {
        // The leading "" makes this string concatenation, so a null symbol or price appears as the
        // text "null".
        return "" + payComponent.getCurrencySymbol() + payComponent.getPrice();
    }

    private String getCountText() {
        return "共" + payComponent.getQuantity() + "件商品";
    }

    private String getWeightText() {
        StringBuilder sb = new StringBuilder();
        String weight = payComponent.getWeight();
        if (!TextUtils.isEmpty(weight)) {
            sb.append("总重");
            sb.append(" ").append(weight).append("kg");
        }
        return sb.toString();
    }
}
