/*
 * Parameterless direct-purchase event identified only by the fixed id 21001.
 */
package com.taobao.android.detail.sdk.event.hot;

import com.taobao.android.trade.event.Event;

/**
 * 直接购买事件
 *
 */

public class HotBuyEvent implements Event {

    @Override
    public int getEventId() {
        return 21001;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
