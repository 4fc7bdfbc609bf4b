/*
 * Turns a shop-open event into navigation. It builds the shop index URL from the event's shop and
 * item ids, opens it from the detail activity and always reports SUCCESS.
 */
package com.taobao.android.detail.event.subscriber.bottom;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.OpenShopEvent;
import com.taobao.android.detail.sdk.event.params.NaviToShopParams;
import com.taobao.android.detail.sdk.utils.UrlUtils;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class OpenShopSubscriber implements EventSubscriber {
    DetailActivity activity;

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public OpenShopSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openShop((OpenShopEvent) event);
    }

    public EventResult openShop(OpenShopEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        NaviToShopParams params = event.params;

        // The second appendQueryParam call works on the result of the first, so shop_id is added
        // first and item_id after it, both on the same shop index URL.
        String url = UrlUtils.appendQueryParam("http://shop.m.shopmall.example/shop/shop_index.htm", "shop_id",
                params.shopId);

        url = UrlUtils.appendQueryParam(url, "item_id", params.itemId);

        // SUCCESS is returned once navigation is requested; this method never learns whether the
        // page actually opened.
        NavUtils.navigateTo(activity, url);

        return DetailEventResult.SUCCESS;
    }
}
