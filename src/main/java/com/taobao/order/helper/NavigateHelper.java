/*
 * Builds the address of each page an order links to and opens it through the app router
 * BundlePlatform.route; only the order detail is opened with an explicit intent instead. Each
 * method returns without navigating when its key id is empty, and navigate2Url also returns when
 * the activity or the address is missing.
 */
package com.taobao.order.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.order.custom.CTOrderDetailActivity;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.order.component.biz.StorageComponent;

/**
 * Opens the pages an order links to, through the app's router.
 */
public class NavigateHelper {

    /**
     * Base address; orderId and, when present, sellerId are added as query parameters.
     */
    public static final String LOGISTIC_URL = "http://h5.m.shop.example/awp/mtb/logistic.htm";
    /**
     * This address ends in a fragment, so the order id and isArchive are appended as text inside
     * the fragment, not as query parameters.
     */
    public static final String APPEND_RATE_URL = "http://h5.shop.example/rate/appendRate.html#!parentBizOrderId=";
    public static final String APPEND_RATE_URL_B2C = "http://h5.shop.example/rate/mallAppendRate.html#!parentBizOrderId=";
    public static final String SHOP_URL = "http://shop.m.shop.example/shop/shop_index.htm";

    public static void navigate2Url(Activity activity, String url) {
        navigate2Url(activity, url, null);
    }

    /**
     * The bundle's values go with the URL as query parameters.
     */
    public static void navigate2Url(Activity activity, String url, Bundle extras) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Example: extras holding from = list and count = 2 add from=list and count=2 as query
        // parameters; null values are dropped and the others are converted with String.valueOf.
        if (extras != null && !extras.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
            url = builder.build().toString();
        }
        BundlePlatform.route(activity, url);
    }

    public static void navigate2Logistic(Activity activity, String orderId, String sellerId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Uri.Builder builder = Uri.parse(LOGISTIC_URL).buildUpon().appendQueryParameter("orderId", orderId);
        if (!TextUtils.isEmpty(sellerId)) {
            builder.appendQueryParameter("sellerId", sellerId);
        }
        navigate2Url(activity, builder.build().toString());
    }

    /**
     * The order's detail page, as the list's item row opens it.
     */
    public static void navigate2OrderDetail(Activity activity, String orderId, String archive) {
        if (activity == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        // The page is opened by explicit intent rather than through the router; archive may be
        // null and is passed as it is.
        Intent intent = new Intent(activity, CTOrderDetailActivity.class);
        intent.putExtra("bizOrderId", orderId);
        intent.putExtra("archive", archive);
        activity.startActivity(intent);
    }

    /**
     * The item's detail page, as the order detail's item row opens it.
     */
    public static void navigate2ItemDetail(Activity activity, String itemId) {
        if (!TextUtils.isEmpty(itemId)) {
            // Example: item id 123 routes to detail?itemId=123.
            navigate2Url(activity, "detail?itemId=" + itemId);
        }
    }

    public static void navigate2ShopBySellerId(Activity activity, String sellerId) {
        if (TextUtils.isEmpty(sellerId)) {
            return;
        }
        // The seller id is passed as the user_id parameter.
        navigate2Url(activity, Uri.parse(SHOP_URL).buildUpon().appendQueryParameter("user_id", sellerId).build().toString());
    }

    /**
     * The added-rate page of a mall order or another, with isArchive 1 for an archived order.
     */
    public static void navigate2AppendRate(Activity activity, String orderId, StorageComponent storage) {
        if (!TextUtils.isEmpty(orderId)) {
            // Only a getArchive value of exactly "true" counts as archived. Example: an archived
            // mall order 42 gives the mall base address followed by 42&isArchive=1.
            boolean b2c = storage != null && storage.isB2C();
            boolean archive = storage != null && "true".equals(storage.getArchive());
            navigate2Url(activity, (b2c ? APPEND_RATE_URL_B2C : APPEND_RATE_URL) + orderId + "&isArchive=" + (archive ? "1" : "0"));
        }
    }

    /**
     * The chat with the seller, as the shop page's chat button opens it.
     */
    public static void navigate2Chat(Activity activity, String sellerNick) {
        if (activity != null && !TextUtils.isEmpty(sellerNick)) {
            // Routes to a built address whose host is chatWithFocus, with the seller's nick as the
            // nick parameter.
            BundlePlatform.route(activity, new UrlBuilder().setHost("chatWithFocus").addParam("nick", sellerNick).build());
        }
    }
}
