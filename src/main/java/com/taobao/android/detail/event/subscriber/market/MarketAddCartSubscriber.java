package com.taobao.android.detail.event.subscriber.market;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.market.MarketAddCartEvent;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * MarketAddCartEvent (20010, a recommended market item's cart button): the item goes to the cart
 * the way the page's own add to cart does, as an AddCartEvent with the same trade params.
 */
public class MarketAddCartSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public MarketAddCartSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        MarketAddCartEvent marketEvent = (MarketAddCartEvent) event;
        if (activity == null || marketEvent == null || marketEvent.tradeParams == null) {
            return DetailEventResult.FAILURE;
        }
        EventCenterCluster.post(activity, new AddCartEvent(marketEvent.tradeParams));
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
