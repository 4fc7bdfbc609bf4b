/*
 * Shows an order's title and an optional icon in the order-info row. A null or empty title is
 * replaced with fixed placeholder text. The icon is loaded at its layout size when a URL is
 * present and hidden when it is null.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public class OrderInfoViewHolder extends PurchaseViewHolder {

    protected TextView titleView;
    protected ImageView iconView;

    public OrderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    protected void bindData() {
        OrderInfoComponent component = ((OrderInfoComponent) this.component);

        String title = component.getTitle();
        title = TextUtils.isEmpty(title) ? "店铺：暂无店铺信息" : title;
        titleView.setText(title);

        String icon = component.getIcon();
        // Only null hides the icon; an empty string still goes to the image loader and leaves the
        // view visible.
        if (icon != null) {
            ImageLoaderWrapper.loadImage(icon, iconView.getLayoutParams().width,
                    iconView.getLayoutParams().height, iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
