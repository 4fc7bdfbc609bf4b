/*
 * Event with id 26502 that carries the NodeBundle passed to its constructor. getParam() returns
 * null, so receivers read the bundle through getNodeBundle(), which may be null.
 */
package com.taobao.cun.bundle.detail.event;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.trade.event.Event;

public class OpenShopEvent implements Event{
    private NodeBundle nodeBundle;

    public OpenShopEvent(NodeBundle nodeBundle){
        this.nodeBundle = nodeBundle;
    }
    @Override
    public int getEventId() {
        return 26502;
    }

    @Override
    public Object getParam() {
        return null;
    }

    public NodeBundle getNodeBundle() {
        return nodeBundle;
    }
}
