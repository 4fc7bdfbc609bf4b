/*
 * Supplies supermarket flash-activity data as an asynchronous data source. Construction
 * immediately starts an HTTP request to a fixed URL. load either hands the cached result straight
 * to the listener or starts another request. The listener wrapper built around this view model is
 * the callback given to the request client, and the caller's listener is held only through a weak
 * reference.
 */
package com.taobao.tao.detail.vmodel.components;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.market.MarketFlashActivity;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.request.AsyncDataSource;
import com.taobao.tao.detail.request.HttpRequestListener;
import com.taobao.tao.detail.request.RequestListener;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.lang.ref.WeakReference;

import unnamed.MarketFlashActivityListenerWrapper;
import unnamed.MarketFlashActivityRequestClient;

public class MarketFlashActivityViewModel extends MainViewModel implements AsyncDataSource<MarketFlashActivity, Response> {

    private static final String URL = "http://shop.example/nativeApp/getTodayCrazy.do";
    public MarketFlashActivity marketFlashActivity;
    /**
     * Weakly held, so this view model does not keep the listener reachable; once it is collected,
     * the reference yields null.
     */
    public WeakReference<RequestListener<MarketFlashActivity, Response>> mListener;

    /**
     * Initialized before the constructor body runs, so it already exists when the constructor's
     * requestData hands it to the client.
     */
    protected HttpRequestListener<MarketFlashActivity> mListenerWrapper = new MarketFlashActivityListenerWrapper(this);

    public MarketFlashActivityViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        requestData();
    }

    @Override
    public void load(Context context, RequestListener<MarketFlashActivity, Response> listener) {
        // The listener is recorded even when a cached result is delivered at once, replacing any
        // earlier one.
        mListener = new WeakReference<RequestListener<MarketFlashActivity, Response>>(listener);
        // A null result means no response has been stored yet, so a new request is started
        // instead.
        if(marketFlashActivity != null){
            if(listener != null) {
                listener.onSuccess(marketFlashActivity);
            }
        } else {
            requestData();
        }
    }

    private void requestData() {
        // Calling load before the first response arrives starts a second request to the same URL.
        RequestImpl request = new RequestImpl(URL);
        MarketFlashActivityRequestClient client = new MarketFlashActivityRequestClient(this, null, request, mListenerWrapper);
        client.execute();
    }

    @Override
    public int getViewModelType() {
        return 41003;
    }
}
