/*
 * Requests question data for one item over HTTP and parses the reply into a HotAnswerModel for the
 * listener. execute builds the URL from the endpoint and item id, wraps it in an HttpRequestClient
 * whose parseResponse uses fastjson, and starts it.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;

public class HotAnswerClient {

    protected static final String TAG = HotAnswerClient.class.getSimpleName();

    private HttpRequestClient<HotAnswerModel> requestClient;
    protected String itemId;
    protected HttpRequestListener<HotAnswerModel> listener;

    /**
     * This default endpoint is kept when the constructor is given null or an empty string.
     */
    private String endpoint= "http://ext.hotsale.example/question.jhtm";

    public HotAnswerClient(String itemId, String endpoint, HttpRequestListener<HotAnswerModel> listener) {
        this.itemId = itemId;
        this.listener = listener;
        if(!TextUtils.isEmpty(endpoint)){
            this.endpoint = endpoint;
        }
    }

    public void execute(){
        RequestImpl request = new RequestImpl(this.buildUrl());

        requestClient = new HttpRequestClient<HotAnswerModel>(null,request,listener) {
            @Override
            protected HotAnswerModel parseResponse(String data) {
                return parseModel(data);
            }

            protected HotAnswerModel parseModel(String data) {
                HotAnswerModel result = null;
                try {
                    // Unparseable data is logged and gives null instead of an exception.
                    result = JSON.parseObject(data, HotAnswerModel.class);
                } catch (Throwable throwable) {
                    Log.e(TAG, "Desc structure engine rebuild error: ", throwable);
                }
                return result;
            }
        };
        requestClient.execute();
    }


    private String buildUrl(){
        Uri.Builder builder = new Uri.Builder();
        // encodedPath inserts the endpoint text unchanged, with no scheme or authority set, and
        // only itemId is percent-encoded. For example, endpoint E with itemId 42 gives
        // E?itemId=42.
        builder.encodedPath(endpoint).appendQueryParameter("itemId",itemId);
        return builder.build().toString();
    }

}
