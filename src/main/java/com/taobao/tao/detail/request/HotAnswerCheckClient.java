/*
 * Checks an answer to a hot question over HTTP. execute asks the params object for a full url
 * built from the base url, then runs a dfp request client that reports to the supplied listener.
 * cancel stops that client once execute has created it.
 */
package com.taobao.tao.detail.request;

import android.text.TextUtils;

import anetwork.channel.entity.RequestImpl;

import com.taobao.tao.detail.model.hot.HotAnswerCheckModel;

import unnamed.dfp;

/**
 * 热点问答答案校验
 */
public class HotAnswerCheckClient {
    public static final String TAG = HotAnswerCheckClient.class.getSimpleName();


    HotAnswerCheckRequestParams params;


    /**
     * Default base url, replaced only by a non-empty url passed to the constructor; null or empty
     * keeps it.
     */
    private String url = "https://ext.mdskip.market.example/answer.do";


    private HttpRequestClient<HotAnswerCheckModel> mDataRequestClient;

    protected HttpRequestListener<HotAnswerCheckModel> mDataRequestListener;

    public HotAnswerCheckClient(HotAnswerCheckRequestParams params,String url,HttpRequestListener<HotAnswerCheckModel> requestListener){
        this.mDataRequestListener = requestListener;
        this.params = params;
        if(!TextUtils.isEmpty(url)){
            this.url = url;
        }
    }

    public void execute() {
        // params must be non-null. Calling execute again replaces mDataRequestClient without
        // cancelling the earlier request.
        RequestImpl request = new RequestImpl(params.getDataUrl(url));
        mDataRequestClient = new dfp(this, null, request, mDataRequestListener);
        mDataRequestClient.execute();

    }

    public void cancel() {
        if (mDataRequestClient != null) {
            mDataRequestClient.cancel();
        }
    }
}
