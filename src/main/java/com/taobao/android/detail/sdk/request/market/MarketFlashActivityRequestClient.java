/*
 * Fetches the supermarket's daily flash sale over plain http through the HttpRequestClient base,
 * which gets a request for the fixed URL. The answer text is turned into a MarketFlashActivity
 * with fastjson.
 */
package com.taobao.android.detail.sdk.request.market;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;

import anetwork.channel.entity.RequestImpl;

/**
 * Fetches the supermarket's flash sale of the day over http and reads the answer's JSON.
 */
public class MarketFlashActivityRequestClient extends HttpRequestClient<MarketFlashActivity> {
    public static final String URL = "http://shop.example/nativeApp/getTodayCrazy.do";

    public MarketFlashActivityRequestClient(Context context, HttpRequestListener<MarketFlashActivity> listener) {
        super(context, new RequestImpl(URL), listener);
    }

    @Override
    protected MarketFlashActivity parseResponse(String responseStr) {
        // fastjson matches the JSON property names to the fields and setters of
        // MarketFlashActivity.
        return JSON.parseObject(responseStr, MarketFlashActivity.class);
    }
}
