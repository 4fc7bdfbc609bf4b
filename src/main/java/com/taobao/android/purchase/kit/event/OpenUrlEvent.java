/*
 * Event carrying a URL to open; its constructor fixes the ID at 1015, the ID OpenUrlSubscriber is
 * registered under.
 */
package com.taobao.android.purchase.kit.event;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class OpenUrlEvent extends PurchaseEvent {
    public String url;

    public OpenUrlEvent(Context c, Component ven, String url) {
        super(c, ven, 1015);
        this.url = url;
    }
}
