/*
 * Opens the seller's shop page for an OpenShopEvent. The seller id comes from the bundle's raw
 * ProviderResponseDate when that id is non-empty, otherwise from the bundle's seller node, and is
 * appended to the "shop/main" route.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.app.Activity;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.detail.event.OpenShopEvent;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.util.StringUtil;

public class CtShopSubscriber implements EventSubscriber {
    private CTDetailActivity activity;
    public CtShopSubscriber(Activity activity){
        // A non-CTDetailActivity throws ClassCastException here at construction.
        this.activity=(CTDetailActivity)activity;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openShop((OpenShopEvent)event);
    }
    public EventResult openShop(OpenShopEvent event){
        NodeBundle bundle = event.getNodeBundle();
        // rawValue must be a ProviderResponseDate or null; any other type throws
        // ClassCastException.
        ProviderResponseDate date  = (ProviderResponseDate)bundle.rawValue;
        String sellerId = "";
        if(date != null) {
            sellerId = date.sellerId;
        }
        // fall back to the seller id of the item when the provider gave none
        if(!StringUtil.isNotEmpty(sellerId)){
            sellerId = bundle.seller.sellerId;
        }

        // The id is concatenated without encoding: seller id 123 routes to
        // "shop/main?sellerId=123".
        BundlePlatform.route(activity,"shop/main?sellerId=" + sellerId);
        return DetailEventResult.b;
    }

}
