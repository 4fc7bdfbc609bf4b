/*
 * Sends an answer-check HTTP request and parses the reply into a HotAnswerCheckModel for the
 * listener. The constructor settles the endpoint. execute builds the URL from the params object,
 * wraps it in an HttpRequestClient whose parseResponse uses fastjson, and starts it.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.detail.sdk.request.HttpRequestClient;
import com.taobao.android.detail.sdk.request.HttpRequestListener;

public class HotAnswerCheckClient{

    protected static final String TAG = HotAnswerCheckClient.class.getSimpleName();

    private HttpRequestClient<HotAnswerCheckModel> requestClient;
    HotAnswerCheckRequestParams params;
    protected HttpRequestListener<HotAnswerCheckModel> listener;

    /**
     * This default endpoint is replaced only when the constructor is given a non-empty one. Null
     * or empty keeps it.
     */
    private String endpoint= "https://ext.hotsale.example/answer.do";

    public HotAnswerCheckClient(HotAnswerCheckRequestParams params, String endpoint, HttpRequestListener<HotAnswerCheckModel> listener) {
        this.listener = listener;
        this.params = params;
        if(!TextUtils.isEmpty(endpoint)){
            this.endpoint = endpoint;
        }
    }


    public void execute(){

        RequestImpl request = new RequestImpl(params.buildUrl(endpoint));
        // Each execute call creates a new client and overwrites requestClient, so only the latest
        // request stays referenced here.
        requestClient = new HttpRequestClient<HotAnswerCheckModel>(null,request,listener) {
            @Override
            protected HotAnswerCheckModel parseResponse(String data) {
                return parseModel(data);
            }

            protected HotAnswerCheckModel parseModel(String data) {
                HotAnswerCheckModel result = null;
                // Malformed JSON is logged and yields null instead of throwing out of
                // parseResponse.
                try {
                    result = JSON.parseObject(data, HotAnswerCheckModel.class);
                } catch (Throwable throwable) {
                    Log.e(TAG, "Desc structure engine rebuild error: ", throwable);
                }
                return result;
            }
        };
        requestClient.execute();
    }
}
