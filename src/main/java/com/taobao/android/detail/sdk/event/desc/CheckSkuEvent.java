/*
 * Event with fixed id 20906 that carries one SKU property value, with its selected flag and text,
 * as the object getParam returns.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.trade.event.Event;

public class CheckSkuEvent implements Event {

    public SkuPropValueDTO skuPropValue;

    public CheckSkuEvent(SkuPropValueDTO skuPropValue) {
        this.skuPropValue = skuPropValue;
    }

    @Override
    public int getEventId() {
        return 20906;
    }

    @Override
    public Object getParam() {
        return skuPropValue;
    }
}
