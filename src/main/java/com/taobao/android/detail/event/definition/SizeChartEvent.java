package com.taobao.android.detail.event.definition;

import com.taobao.android.trade.event.Event;

/**
 * Opens the item's size chart (25001, OpenTBSizeChartSubscriber): forceRefresh true asks the
 * server again instead of showing the chart loaded before.
 */
public class SizeChartEvent implements Event {

    public final boolean forceRefresh;

    public SizeChartEvent(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public int getEventId() {
        return 25001;
    }

    @Override
    public Object getParam() {
        return forceRefresh;
    }
}
