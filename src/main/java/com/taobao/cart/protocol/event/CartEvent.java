package com.taobao.cart.protocol.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * What a cart view posts when the buyer uses it: the screen, the component of the view and the
 * event id that picks the subscriber.
 */
public class CartEvent implements Event {

    public Context context;

    public Component component;

    private int eventId;

    public CartEvent(Context context, Component component, int eventId) {
        this.context = context;
        this.component = component;
        this.eventId = eventId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public Object getParam() {
        return component;
    }
}
