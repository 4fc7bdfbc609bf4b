package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.market.MarketHotActivityRequestClient;

import anetwork.channel.Response;

/**
 * the supermarket's hot activity (two items side by side): the first answer is kept and handed at once to later listeners; until then each
 * loadData asks again.
 */
public class MarketHotActivityViewModel extends MainViewModel {
    public MarketHotActivity marketHotActivity;
    /** the request client holds its listener weakly: this model keeps it */
    private HttpRequestListener<MarketHotActivity> loadListener;

    public MarketHotActivityViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    public void loadData(Context context, final HttpRequestListener listener) {
        if (marketHotActivity != null) {
            if (listener != null) {
                listener.onSuccess(marketHotActivity);
            }
            return;
        }
        loadListener = new HttpRequestListener<MarketHotActivity>() {
            @Override
            public void onSuccess(MarketHotActivity data) {
                marketHotActivity = data;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Response response) {
                if (listener != null) {
                    listener.onFailure(response);
                }
            }
        };
        new MarketHotActivityRequestClient(context, loadListener).execute();
    }

    @Override
    public int getViewModelType() {
        return 41002;
    }
}
