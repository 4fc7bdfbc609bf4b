package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;

import anetwork.channel.Response;

/**
 * A component whose data comes from its own http request: the first answer is kept and handed at once to later
 * listeners; until then each loadData asks again.
 */
public abstract class CachedRequestViewModel<T> extends MainViewModel {
    public T data;
    /** the request client holds its listener weakly: this model keeps it */
    private HttpRequestListener<T> loadListener;

    public CachedRequestViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    /** the request for this component's data, answering the given listener */
    protected abstract HttpRequestClient<T> newRequest(Context context, HttpRequestListener<T> listener);

    public void loadData(Context context, final HttpRequestListener listener) {
        if (data != null) {
            if (listener != null) {
                listener.onSuccess(data);
            }
            return;
        }
        loadListener = new HttpRequestListener<T>() {
            @Override
            public void onSuccess(T answer) {
                data = answer;
                if (listener != null) {
                    listener.onSuccess(answer);
                }
            }

            @Override
            public void onFailure(Response response) {
                if (listener != null) {
                    listener.onFailure(response);
                }
            }
        };
        newRequest(context, loadListener).execute();
    }
}
