/*
 * Parameterless event with fixed id 20015 that queries the current SKU selection.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;

/**
 * 查询拉起sku的已选信息事件
 *
 */

public class QuerySkuChoiceEvent implements Event {

    @Override
    public int getEventId() {
        return 20015;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
