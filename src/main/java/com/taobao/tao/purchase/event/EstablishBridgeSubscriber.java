/*
 * Opens a bridge component's URL as a POST page. The event's component is recorded on the purchase
 * screen's view builder, then the injected navigator opens the component's URL with its post data.
 * The event counts as handled only when a navigator exists and the URL is non-empty.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

public class EstablishBridgeSubscriber extends AbsSubscriber {

    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    public EstablishBridgeSubscriber() {
        // Fills the navigator field before any event arrives; handleEvent reads it on every call.
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (navigator.get() == null) {
            return EventResult.UNHANDLED;
        }
        BridgeComponent component = (BridgeComponent) event.component;
        Context context = event.context;
        ((PurchaseCoreActivity) context).viewBuilder.setBridgeComponent(component);
        String url = component.getUrl();
        if (TextUtils.isEmpty(url)) {
            return EventResult.UNHANDLED;
        }
        Bundle bundle = new Bundle();
        // The post data is URL-encoded and sent as a single form field named data.
        bundle.putString("postdata", "data=" + Uri.encode(component.getPostData()));
        bundle.putBoolean("isPostUrl", true);
        navigator.get().navigateToUrlWithOptions(context, url, 2, bundle);
        return EventResult.HANDLED;
    }
}
