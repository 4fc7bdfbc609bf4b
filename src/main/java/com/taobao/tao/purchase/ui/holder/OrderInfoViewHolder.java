/*
 * Shows the shop line of an order, a title and an optional icon, reading both from the component
 * each time bindData runs.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

/**
 * 店铺信息组件ViewHolder
 */
public class OrderInfoViewHolder extends PurchaseViewHolder {
    protected TextView tvShopTitle;
    protected ImageView ivShopIcon;

    public OrderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        tvShopTitle = (TextView) view.findViewById(R.id.tv_title);
        ivShopIcon = (ImageView) view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    public void bindData() {
        OrderInfoComponent orderInfoComponent = (OrderInfoComponent) component;
        String title = orderInfoComponent.getTitle();
        // Both a null and an empty title fall back to the fixed "no shop info" text.
        if (TextUtils.isEmpty(title)) {
            title = "店铺：暂无店铺信息";
        }
        tvShopTitle.setText(title);

        String iconUrl = orderInfoComponent.getIcon();
        // Only a null URL hides the icon; an empty string still goes to the loader and the icon is
        // shown. The width and height in the icon's layout params, taken from the inflated layout,
        // are passed as the requested image size.
        if (iconUrl != null) {
            ImageLoaderWrapper.loadImage(iconUrl, ivShopIcon.getLayoutParams().width, ivShopIcon.getLayoutParams().height, ivShopIcon);
            ivShopIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the icon out of layout rather than just hiding it.
            ivShopIcon.setVisibility(View.GONE);
        }
    }
}
