/*
 * Opens a URL through an injected navigation protocol when an OpenUrlEvent arrives. The
 * constructor calls InjectEngine.inject so that the annotated Lazy field can be set before any
 * event is handled. Delivery is requested on the main thread.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

/**
 * 打开新的页面
 */
public class OpenUrlSubscriber extends AbsSubscriber {

    @ExternalInject
    public Lazy<NavigateProtocol> navigateProtocol;

    public OpenUrlSubscriber() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        super.handleEvent(event);
        // An event that is not an OpenUrlEvent, or a protocol that resolves to null, is skipped
        // without error and still reports SUCCESS.
        if (navigateProtocol.get() != null && event instanceof OpenUrlEvent) {
            OpenUrlEvent openUrlEvent = (OpenUrlEvent) event;
            // The navigation receives the event's context and its URL field as given; no check is
            // made on the URL here.
            navigateProtocol.get().navigateToUrl(openUrlEvent.context, openUrlEvent.url);
        }
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
