/*
 * SKU panel opening event with fixed id 20401 whose parameter is the bar style; the constructor
 * does not set the three icon drawables, getParam does not return them, and they stay null until
 * assigned.
 */
package com.taobao.android.detail.sdk.event.sku;

import android.graphics.drawable.Drawable;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.Event;

/**
 * 拉起购物车事件
 *
 */

public class OpenSkuEvent implements Event{

    public SkuBottomBarStyleDTO barStyle;

    public Drawable soldOutIcon;

    public Drawable buyNowIcon;

    public Drawable addCartIcon;

    public OpenSkuEvent(SkuBottomBarStyleDTO barStyle){
        this.barStyle = barStyle;
    }

    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
        return barStyle;
    }
}
