/*
 * Ties the supermarket hot-activity request to the generic CachedRequestViewModel, typed with
 * MarketHotActivity. This subclass supplies only two things: the request client to use and its own
 * type constant.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.market.MarketHotActivityRequestClient;

/**
 * the supermarket's hot activity (two items side by side), kept once it has come.
 */
public class MarketHotActivityViewModel extends CachedRequestViewModel<MarketHotActivity> {

    public MarketHotActivityViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    protected HttpRequestClient<MarketHotActivity> newRequest(Context context, HttpRequestListener<MarketHotActivity> listener) {
        // Builds a new MarketHotActivityRequestClient on each call from the given context and
        // listener, and returns it without starting it.
        return new MarketHotActivityRequestClient(context, listener);
    }

    @Override
    public int getViewModelType() {
        // A fixed constant that differs from every other view model type constant in this package.
        return 41002;
    }
}
