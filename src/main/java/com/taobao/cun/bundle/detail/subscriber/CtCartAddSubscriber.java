/*
 * Handles add-to-cart events for the detail screen. Events from the cart are forwarded as a
 * JoinJhsEvent tagged "add2Cart" that carries a new AddCartEvent. Other events go to addToCart,
 * which merges extra parameters and clamps the quantity. It then writes item, SKU, quantity and
 * parameters onto activity fields, opens the item redirect and sets isAddCart. A null event or
 * empty item id yields DetailEventResult.c; the other paths yield DetailEventResult.b.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.InternalFlow;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.tao.detail.activity.DetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CtCartAddSubscriber implements EventSubscriber, Serializable {

    /**
     * Set to an empty list in the constructor and not read or written anywhere else in this class.
     */
    protected ArrayList<Object> pendingItems;
    /**
     * Cast in the constructor, so a DetailActivity that is not a CTDetailActivity throws
     * ClassCastException there.
     */
    protected CTDetailActivity activity;


    public CtCartAddSubscriber(DetailActivity activity) {
        this.activity = (CTDetailActivity) activity;
        pendingItems = new ArrayList<Object>();
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast expects only AddCartEvent to reach this subscriber; any other event type throws
        // ClassCastException.
        return handleAddCart((AddCartEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult handleAddCart(AddCartEvent event) {
        EventResult eventResult = null;
        // A null event returns DetailEventResult.c. event.tradeParams and its params are assumed non-null
        // beyond this check.
        if (event == null) {
            eventResult = DetailEventResult.c;
        } else {
            TradeParams tradeParams = event.tradeParams;
            BaseTradeParams baseTradeParams = tradeParams.baseParams;
            String itemId = baseTradeParams.itemId;
            // Here the item id is checked before fromCart, unlike in CtBuySubscriber, so an empty
            // id never reaches the JoinJhsEvent path.
            if (TextUtils.isEmpty(baseTradeParams.itemId)) {
                eventResult = DetailEventResult.c;

            } else if (tradeParams.fromCart) {
                JoinJhsParams joinJhsParams = new JoinJhsParams(itemId, "add2Cart", new AddCartEvent(), baseTradeParams);
                JoinJhsEvent jhsEvent = new JoinJhsEvent(joinJhsParams);
                EventCenterCluster.a(activity).a(jhsEvent);
                eventResult = DetailEventResult.b;
            } else {
                // Only tradeParams.extras is passed in; the base extras are read inside addToCart
                // from baseTradeParams itself.
                addToCart(baseTradeParams, tradeParams.extras);
                eventResult = DetailEventResult.b;
            }
        }
        return eventResult;
    }

    /**
     * Merge order decides which value wins. First come baseTradeParams.extras, then tradeExParams,
     * overriding equal keys. serviceId and divisionId go in last, even when null.
     */
    private void addToCart(BaseTradeParams baseTradeParams, Map<String, String> tradeExParams) {
        if (baseTradeParams != null) {
            long number = 1;

            HashMap<String, String> cartParams = new HashMap<String, String>();
            if (!CheckUtils.isEmpty(baseTradeParams.extras)) {
                cartParams.putAll(baseTradeParams.extras);
            }
            if (!CheckUtils.isEmpty(tradeExParams)) {
                // Example: base extras {a=1, b=2} and tradeExParams {b=3} merge to {a=1, b=3},
                // then serviceId and divisionId are added.
                cartParams.putAll(tradeExParams);
            }
            cartParams.put("serviceId", baseTradeParams.serviceId);
            // The area id is stored under "divisionId", replacing any "divisionId" from either
            // extras map. "serviceId" is replaced the same way.
            cartParams.put("divisionId", baseTradeParams.areaId);

            number = baseTradeParams.buyNum;
            // Clamped as in the buy-now path. The initial 1 above is always overwritten by buyNum
            // before this check.
            if (number < 1) {
                number = 1;
            }

            // The item, SKU, quantity and parameters are written to the activity before
            // openItemRedirect, which itself gets only the activity and the item id.
            activity.buyNum = number;
            activity.itemNumId = baseTradeParams.itemId;
            activity.skuId = baseTradeParams.skuId;
            activity.exParams = cartParams;
            activity.progress = InternalFlow.openItemRedirect(activity,baseTradeParams.itemId);
            // Set after the redirect opens. CtBuySubscriber.startBuyFlow resets it to false.
            activity.isAddCart = true;
        }
    }
}
