/*
 * Handles add-to-cart events for the detail page on the main thread. The event source is cast to
 * ContextItem, and its request must carry an item id. A forced context re-posts the request as a
 * JoinJhsItem through the activity's event center. Otherwise the merged tracking parameters,
 * quantity, item id and sku id are written into the activity's fields, and then a commission
 * dialog is opened.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.tao.detail.activity.DetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ContextItem;
import unnamed.EmptyChecks;
import unnamed.EventCenterManager;
import unnamed.EventResult;
import unnamed.EventSource;
import unnamed.EventSubscriber;
import unnamed.JoinJhsItem;
import unnamed.NavHelper;
import unnamed.RequestContext;
import unnamed.ResultType;
import unnamed.SkuTradeRequest;

public class CTAddCartSubscriber implements EventSubscriber, Serializable {

    protected CTDetailActivity detailActivity;
    protected ArrayList<Object> pendingEvents;

    /**
     * The cast throws ClassCastException if a DetailActivity of another type is passed, because
     * later steps write CTDetailActivity fields.
     */
    public CTAddCartSubscriber(DetailActivity activity) {
        this.detailActivity = (CTDetailActivity) activity;
        pendingEvents = new ArrayList<Object>();
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(EventSource source) {
        // The source must be a ContextItem; any other type fails the cast here.
        return addToCart((ContextItem) source);
    }

    public EventResult addToCart(ContextItem item) {
        if (item == null) {
            return ResultType.FAILURE;
        }

        EventResult result;
        RequestContext context = item.context;
        SkuTradeRequest request = context.request;

        // An empty or null item id returns FAILURE before any event is posted or dialog opened.
        if (TextUtils.isEmpty(request.itemId)) {
            return ResultType.FAILURE;
        }

        String itemId = request.itemId;
        if (context.forced) {
            // The posted event carries the action "add2Cart", a fresh empty ContextItem and the
            // original request.
            JoinJhsParams params = new JoinJhsParams(itemId, "add2Cart", new ContextItem(), request);
            JoinJhsItem joinJhsItem = new JoinJhsItem(params);

            EventCenterManager.getEventCenter(detailActivity).postEvent(joinJhsItem);
            result = ResultType.SUCCESS;

        } else {
            applyTradeParams(request, context.extras);
            result = ResultType.SUCCESS;
        }

        return result;
    }

    private void applyTradeParams(SkuTradeRequest request, Map<String, String> extras) {
        if (request == null) {
            return;
        }

        HashMap<String, String> trackParams = new HashMap<String, String>();
        // Request params are copied first and extras second, so on a duplicate key the extras
        // value wins.
        if (!EmptyChecks.isEmptyMap(request.params)) {
            trackParams.putAll(request.params);
        }
        if (!EmptyChecks.isEmptyMap(extras)) {
            trackParams.putAll(extras);
        }

        long count = request.buyNum;
        // A zero or negative quantity is raised to 1, e.g. buyNum 0 stores 1.
        if (count < 1) {
            count = 1;
        }

        detailActivity.itemId = count;
        detailActivity.itemIdText = request.itemId;
        detailActivity.pageParam = request.skuId;
        detailActivity.trackParams = trackParams;

        detailActivity.dialog = NavHelper.openCommission(detailActivity, request.itemId);
    }

}
