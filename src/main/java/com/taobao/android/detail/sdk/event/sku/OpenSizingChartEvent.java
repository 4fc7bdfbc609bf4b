/*
 * Sizing chart opening event with fixed id 29903; it keeps a package-private node bundle but
 * exposes no getter for it, and getParam returns null from the base class.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 点击尺码表打开事件
 *
 */

public class OpenSizingChartEvent extends BaseOpenEntryEvent {

    NodeBundle nodeBundle;

    public OpenSizingChartEvent(){

    }

    public OpenSizingChartEvent(NodeBundle nodeBundle){
        this.nodeBundle = nodeBundle;
    }

    @Override
    public int getEventId() {
        return 29903;
    }
}
