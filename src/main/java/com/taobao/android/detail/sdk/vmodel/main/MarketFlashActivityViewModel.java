package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.market.MarketFlashActivityRequestClient;

import anetwork.channel.Response;

/**
 * the supermarket's flash sale of the day: the first answer is kept and handed at once to later listeners; until then each
 * loadData asks again.
 */
public class MarketFlashActivityViewModel extends MainViewModel {
    public MarketFlashActivity marketFlashActivity;
    /** the request client holds its listener weakly: this model keeps it */
    private HttpRequestListener<MarketFlashActivity> loadListener;

    public MarketFlashActivityViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    public void loadData(Context context, final HttpRequestListener listener) {
        if (marketFlashActivity != null) {
            if (listener != null) {
                listener.onSuccess(marketFlashActivity);
            }
            return;
        }
        loadListener = new HttpRequestListener<MarketFlashActivity>() {
            @Override
            public void onSuccess(MarketFlashActivity data) {
                marketFlashActivity = data;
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
        new MarketFlashActivityRequestClient(context, loadListener).execute();
    }

    @Override
    public int getViewModelType() {
        return 41003;
    }
}
