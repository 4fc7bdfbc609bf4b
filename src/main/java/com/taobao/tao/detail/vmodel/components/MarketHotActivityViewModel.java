/*
 * Supplies supermarket hot-activity data as an asynchronous data source. Construction immediately
 * starts an HTTP request to a fixed URL, with the listener wrapper built around this view model as
 * the client's callback. load either passes the cached result straight to the listener or starts
 * another request. The caller's listener is kept in a plain field.
 */
package com.taobao.tao.detail.vmodel.components;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.market.MarketHotActivity;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.request.AsyncDataSource;
import com.taobao.tao.detail.request.HttpRequestListener;
import com.taobao.tao.detail.request.RequestListener;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import unnamed.MarketHotActivityListenerWrapper;
import unnamed.MarketHotActivityRequestClient;

public class MarketHotActivityViewModel extends MainViewModel implements AsyncDataSource<MarketHotActivity, Response> {

    private static final String URL = "http://shop.example/nativeApp/getActivity.do";

    public MarketHotActivity marketHotActivity;
    /**
     * Held strongly, so the listener stays reachable as long as this view model does.
     */
    public RequestListener<MarketHotActivity, Response> mListener;

    /**
     * Initialized before the constructor body runs, so it exists when the constructor's
     * requestData passes it to the client.
     */
    protected HttpRequestListener<MarketHotActivity> mListenerWrapper = new MarketHotActivityListenerWrapper(this);

    public MarketHotActivityViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        requestData();
    }

    @Override
    public void load(Context context, RequestListener<MarketHotActivity, Response> listener) {
        // The new listener replaces any earlier one, even when a cached result is delivered
        // immediately.
        mListener = listener;
        // A null result means no response has been stored yet, so a request is started rather than
        // a callback made.
        if(marketHotActivity != null){
            if(mListener != null) {
                mListener.onSuccess(marketHotActivity);
            }
        } else {
            requestData();
        }
    }

    /**
     * Each call builds a new request and client; load before the first response arrives triggers a
     * second request.
     */
    private void requestData() {
        RequestImpl request = new RequestImpl(URL);
        MarketHotActivityRequestClient client = new MarketHotActivityRequestClient(this, null, request, mListenerWrapper);
        client.execute();
    }

    @Override
    public int getViewModelType() {
        return 41002;
    }
}
