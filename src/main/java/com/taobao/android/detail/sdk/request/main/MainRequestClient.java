package com.taobao.android.detail.sdk.request.main;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.android.detail.sdk.request.MtopRequestClient;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.DetailResult;
import unnamed.MainDataTask;
import unnamed.MtopCallback2;
import unnamed.RequestConfig;

/**
 * Main detail call. DescDataTask's counterpart, MainDataTask, builds the DetailResult.
 */
public class MainRequestClient extends MtopRequestClient<RequestConfig, DetailResult> {

    private static final String TAG         = "MainRequestClient";
    private static final String API_NAME    = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";
    public Context mContext;

    public MainRequestClient(Context context, RequestConfig requestParams, String ttid,
                             MtopCallback2<DetailResult> mainListener) {
        super(requestParams, ttid, mainListener);
        mContext = context;
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    /**
     * Nothing here calls the listener; MainDataTask delivers the result. It runs on
     * THREAD_POOL_EXECUTOR, not the serial executor.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object handler) {
        // Process the response on a background thread.
        new MainDataTask(this, mtopResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mtopResponse);
    }
}
