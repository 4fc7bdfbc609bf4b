/*
 * Renders a CTDeliveryComponent, which CTPurchaseViewFactory creates for the "cainiaoSecDelivery"
 * tag. makeView inflates the delivery layout and keeps its title and label views. bindData, which
 * needs makeView to have run, fills them with the component's title and its price text, such as
 * "12.5元".
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.cun.bundle.purchase.R;

public class CTDeliveryViewHolder extends PurchaseViewHolder {
    private TextView titleView;
    private TextView labelView;

    public CTDeliveryViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout._purchase_cainiao_delivery, null);
        titleView = (TextView) view.findViewById(R.id.title);
        labelView = (TextView) view.findViewById(R.id.label);

        return view;
    }

    @Override
    protected void bindData() {
        CTDeliveryComponent cdc = (CTDeliveryComponent) component;

        titleView.setText(cdc.getTitle());
        labelView.setText(cdc.getPriceText());
    }
}
