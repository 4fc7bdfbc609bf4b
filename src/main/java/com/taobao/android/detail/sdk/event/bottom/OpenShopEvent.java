/*
 * A shop-opening event with fixed id 20601 whose getParam returns the public params field, null
 * until a caller sets it.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.detail.sdk.event.params.NaviToShopParams;
import com.taobao.android.trade.event.Event;

/**
 * 打开店铺
 * 
 */
public class OpenShopEvent implements Event {

    /**
     * 参数
     */
    public NaviToShopParams params;

    @Override
    public int getEventId() {

        return 20601;
    }

    @Override
    public Object getParam() {

        return params;
    }

}
