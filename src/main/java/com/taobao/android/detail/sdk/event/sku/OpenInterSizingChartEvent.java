/*
 * Event with fixed id 20801 that opens the international sizing chart, giving a fixed title and a
 * chart URL read from the node bundle; getParam stays null from the base class.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 打开国际尺码表事件
 *
 */

public class OpenInterSizingChartEvent extends BaseOpenEntryEvent {

    NodeBundle nodeBundle;

    public OpenInterSizingChartEvent() {

    }

    public OpenInterSizingChartEvent(NodeBundle nodeBundle) {
        this.nodeBundle = nodeBundle;
    }

    public String getTitle(){
        return "国际尺码对照表";
    }

    @Override
    public int getEventId() {
        return 20801;
    }

    public String getChartUrl() {
        // A null anywhere along nodeBundle.vertical.chart, including a bundle left null by the
        // no-arg constructor, makes this return an empty string.
        if (null != nodeBundle && null != nodeBundle.vertical && null != nodeBundle.vertical.chart) {
            return nodeBundle.vertical.chart.chartUrl;
        }
        return "";
    }

}
