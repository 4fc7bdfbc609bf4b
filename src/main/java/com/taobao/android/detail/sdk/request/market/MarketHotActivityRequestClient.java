/*
 * Fetches the supermarket's hot activity over plain http through the HttpRequestClient base, which
 * gets a request for the fixed URL. The answer text is turned into a MarketHotActivity with
 * fastjson.
 */
package com.taobao.android.detail.sdk.request.market;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;

import anetwork.channel.entity.RequestImpl;

/**
 * Fetches the supermarket's hot activity (two items side by side) over http and reads the answer's JSON.
 */
public class MarketHotActivityRequestClient extends HttpRequestClient<MarketHotActivity> {
    public static final String URL = "http://shop.example/nativeApp/getActivity.do";

    public MarketHotActivityRequestClient(Context context, HttpRequestListener<MarketHotActivity> listener) {
        super(context, new RequestImpl(URL), listener);
    }

    @Override
    protected MarketHotActivity parseResponse(String responseStr) {
        // fastjson matches the JSON property names to the fields and setters of MarketHotActivity.
        return JSON.parseObject(responseStr, MarketHotActivity.class);
    }
}
