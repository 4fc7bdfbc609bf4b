/*
 * Base subscriber for purchase events: each handled event is passed to the injected profile hook
 * with no extra map, and delivery is requested on the main thread.
 */
package com.taobao.android.purchase.protocol.event;

import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public abstract class AbsSubscriber<T extends PurchaseEvent> implements EventSubscriber<T> {

    @Override
    public EventResult handleEvent(T purchaseEvent) {
        ProfileWrapper.forwardEvent(purchaseEvent, null);
        // Returns null, so subclasses that keep this handler produce no event result.
        return null;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
