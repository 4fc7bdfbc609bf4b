/*
 * Finds the international size chart link and navigates to it. The link comes from the event
 * first, then from an event built over the page's model bundle. If both are empty, the result is
 * FAILURE.
 */
package com.taobao.android.detail.event.subscriber.size;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku.OpenInterSizingChartEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * OpenInterSizingChartEvent (20801): opens the international size chart page. An event made from
 * a template action carries no node bundle, so the chart link is then read from the page's own.
 */
public class OpenInterSizingChartSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public OpenInterSizingChartSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast assumes only this event type is routed to this subscriber.
        String url = ((OpenInterSizingChartEvent) event).getChartUrl();
        // A null activity leaves model null, so only the event's own link can be used.
        NodeBundleWrapper model = activity == null ? null : activity.getModel();
        if (TextUtils.isEmpty(url) && model != null) {
            // Builds a throwaway event just to reuse its link lookup over the page bundle.
            url = new OpenInterSizingChartEvent(model.bundle).getChartUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return DetailEventResult.FAILURE;
        }
        // Reached only with a non-empty link.
        NavUtils.navigateTo(activity, url);
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
