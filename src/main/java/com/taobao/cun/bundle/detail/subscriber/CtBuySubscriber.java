/*
 * Handles buy-now events for the detail screen on the main thread. An event not from the cart,
 * with a non-empty item id, becomes an OrderModel kept in a field. startBuyFlow then either opens
 * a villager picker for agent accounts or builds the order at once. Two anonymous receivers carry
 * the flow across later messages. The villager receiver attaches the chosen villager to the stored
 * OrderModel and builds the order. The account receiver reruns startBuyFlow on status 1. Both
 * receivers unregister themselves first and are also stored on the activity.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.InternalFlow;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.detail.model.OrderModel;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.detail.activity.DetailActivity;

public class CtBuySubscriber implements EventSubscriber {
    /**
     * Cast in the constructor, so passing any DetailActivity that is not a CTDetailActivity throws
     * ClassCastException at construction.
     */
    private CTDetailActivity activity;
    /**
     * Holds the order from the latest non-cart buy-now event. The receivers read it later, so a
     * second event replaces the order that pending receivers will use.
     */
    private OrderModel orderModel;

    public CtBuySubscriber(DetailActivity activity) {
        this.activity = (CTDetailActivity) activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast expects only BuyNowEvent to reach this subscriber; any other event type throws
        // ClassCastException.
        return handleBuyNow((BuyNowEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        // Handlers touch activity fields and call closeProgress, so they are delivered on the main
        // thread.
        return ThreadMode.MainThread;
    }

    public EventResult handleBuyNow(BuyNowEvent event) {
        EventResult eventResult = null;
        // Only tradeParams is null-checked; baseParams is dereferenced right after without a
        // check.
        if (event.tradeParams == null) {
            return DetailEventResult.c;
        } else {
            TradeParams tradeParams = event.tradeParams;
            BaseTradeParams baseTradeParams = tradeParams.baseParams;
            String id = baseTradeParams.itemId;

            // When tradeParams.fromCart is set, no order is built here. A JoinJhsEvent carrying "toBuy"
            // and a fresh BuyNowEvent is posted through the activity instead.
            if (tradeParams.fromCart) {
                JoinJhsParams joinJhsParams = new JoinJhsParams(id, "toBuy", new BuyNowEvent(), baseTradeParams);
                JoinJhsEvent jhsEvent = new JoinJhsEvent(joinJhsParams);
                EventCenterCluster.a((Context) activity, (Event) jhsEvent);
                eventResult = DetailEventResult.b;
            } else {
                long number = baseTradeParams.buyNum;

                // Counts below 1 are clamped: a buyNum of 0 or -3 becomes 1, while 5 stays 5.
                if (number < 1) {
                    number = 1;
                }

                // This check sits after the fromCart branch, so an empty item id still posts a
                // JoinJhsEvent in the cart path but returns DetailEventResult.c here with no order
                // built.
                if (TextUtils.isEmpty(baseTradeParams.itemId)) {
                    return DetailEventResult.c;
                }

                orderModel = new OrderModel();
                orderModel.itemId = baseTradeParams.itemId;
                orderModel.buyNum = number;
                orderModel.skuId = baseTradeParams.skuId;
                // The activity's addressJson reference is read at event time; assigning the
                // activity field a new value later does not change this order.
                orderModel.addressJson = activity.addressJson;
                startBuyFlow();
                // This is registered after the flow starts. The receiver drops itself on its first
                // AccountMessage, so each buy-now event gets one chance to restart the flow; the
                // activity drops it at destroy if none came.
                activity.accountReceiver = accountReceiver;
                BundlePlatform.registerReceiver(AccountMessage.class,accountReceiver);
                eventResult = DetailEventResult.b;
            }
        }
        return eventResult;
    }

    private void startBuyFlow() {
        // Clears the flag that CtCartAddSubscriber sets to true, marking the activity's current
        // flow as a purchase.
        activity.isAddCart = false;
        // Agent accounts pick a villager first, and the order is built only when a matching
        // VillagerMessage arrives. Other accounts close any open progress and build the order now,
        // storing the new progress on the activity.
        if (BundlePlatform.getService(AccountService.class).isAgent()) {
            InternalFlow.openVillageManager(activity, "buy_detail");
            activity.villagerReceiver = villagerReceiver;
            BundlePlatform.registerReceiver(VillagerMessage.class,villagerReceiver);//收店长消息
        } else {
            activity.closeProgress();
            activity.progress = InternalFlow.buildOrder(activity, orderModel);
        }
    }

    private MessageReceiver<VillagerMessage> villagerReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            handleVillagerMessage((VillagerMessage) message);
        }

        public void handleVillagerMessage(VillagerMessage message) {
            // Because it unregisters before checking the message, any VillagerMessage ends this
            // registration. Picking again needs another startBuyFlow call.
            BundlePlatform.unregisterReceiver(VillagerMessage.class, villagerReceiver);

            // Only a type 0 message whose name exactly matches the "buy_detail" source passed to
            // openVillageManager builds the order.
            if (message.hasType(0) && StringUtil.isEqual(message.getName(), "VillagerSelected_buy_detail")) {
                Log.d("PURCHASE", "select msg:" + message.toString());
                if (orderModel != null) {
                    orderModel.villagerMessage = message;
                    activity.progress = InternalFlow.buildOrder(activity, orderModel);
                } else {
                    Log.e("PURCHASE", "CTBuyNowSubscriber error");
                }
            }
            // A type 1 message clears the villager from the stored order and builds nothing.
            if (message.hasType(1)) {
                orderModel.villagerMessage = null;
                Log.d("PURCHASE", "cancel msg:" + message.toString());
            }
        }
    };

    MessageReceiver<AccountMessage> accountReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            handleAccountMessage((AccountMessage)message);
        }

        public void handleAccountMessage(AccountMessage message) {
            BundlePlatform.unregisterReceiver(AccountMessage.class, accountReceiver);
            // Only status 1 on an activity not yet destroyed restarts the flow. Any other status
            // leaves the order unbuilt, and the receiver is already gone.
            if (message.getStatus() == 1 && !activity.isDestroy) {
                startBuyFlow();
            }
        }
    };
}
