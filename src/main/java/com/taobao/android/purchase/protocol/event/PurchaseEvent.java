/*
 * Event posted to the event center for purchase UI actions, carrying the context and component
 * that raised it; the constructor's value becomes the event id and the optional payload becomes
 * the parameter.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class PurchaseEvent implements Event {

    public Context context;

    public Component component;

    public Object payload;

    private int value;

    public PurchaseEvent(Context context, Component component, int value) {
        this.context = context;
        this.component = component;
        this.value = value;
    }

    @Override
    public int getEventId() {
        return value;
    }

    @Override
    public Object getParam() {
        return payload;
    }
}
