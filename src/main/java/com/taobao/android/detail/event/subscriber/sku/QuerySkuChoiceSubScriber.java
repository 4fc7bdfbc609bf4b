/*
 * Replies to a SKU choice query by posting the controller's current choice as a
 * SkuChoiceChangedEvent through EventCenterCluster. Any subscriber of that event gets the state
 * without reading the model itself.
 */
package com.taobao.android.detail.event.subscriber.sku;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku.QuerySkuChoiceEvent;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * Answers a request for the current SKU choice (QuerySkuChoiceEvent, 20015) by posting it back as a
 * SkuChoiceChangedEvent, which the SKU bars on the page show.
 */
public class QuerySkuChoiceSubScriber implements EventSubscriber {
    private DetailActivity activity;

    public QuerySkuChoiceSubScriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return querySkuChoice((QuerySkuChoiceEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        // Runs on the thread that posted the query rather than switching to the main thread.
        return ThreadMode.CurrentThread;
    }

    public EventResult querySkuChoice(QuerySkuChoiceEvent event) {
        // A missing activity, controller or SKU model each give FAILURE and post nothing.
        if (activity == null || activity.getController() == null) {
            return DetailEventResult.FAILURE;
        }
        NewSkuModel skuModel = activity.getController().skuModel;
        if (skuModel == null) {
            return DetailEventResult.FAILURE;
        }
        // The reply goes to the same activity's event center, so only that page's subscribers
        // receive it.
        EventCenterCluster.post(activity, new SkuChoiceChangedEvent(skuModel.getSkuChoiceVO()));
        return DetailEventResult.SUCCESS;
    }
}
