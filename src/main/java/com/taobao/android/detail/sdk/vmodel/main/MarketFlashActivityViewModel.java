/*
 * Ties the supermarket flash-sale request to the generic CachedRequestViewModel, typed with
 * MarketFlashActivity. This subclass supplies only two things: the request client to use and its
 * own type constant.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.market.MarketFlashActivityRequestClient;

/**
 * the supermarket's flash sale of the day, kept once it has come.
 */
public class MarketFlashActivityViewModel extends CachedRequestViewModel<MarketFlashActivity> {

    public MarketFlashActivityViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    protected HttpRequestClient<MarketFlashActivity> newRequest(Context context, HttpRequestListener<MarketFlashActivity> listener) {
        return new MarketFlashActivityRequestClient(context, listener);
    }

    @Override
    public int getViewModelType() {
        // A fixed constant that differs from every other view model type constant in this package.
        return 41003;
    }
}
