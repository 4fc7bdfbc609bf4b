/*
 * Requests the description layout through the Mtop API named below, version 6.0, sending whatever
 * DescLayoutMtopParams.toMap builds. The parent MtopRequestClient drives the call through
 * getApiName and getApiVersion. On success, the raw response goes, together with this client, to a
 * dfg task.
 */
package com.taobao.tao.detail.request;

import android.os.AsyncTask;

import com.taobao.tao.detail.structure.DetailDescStructure;
import com.taobao.tao.detail.structure.DetailDescStructureEngine;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.dfg;

/**
 * 描述布局client （Mtop）
 */
public class DescLayoutMtopClient extends MtopRequestClient<DescLayoutMtopParams, DetailDescStructure> {
    public static final String TAG = "MtopDescLayoutClient";

    private static final String API_NAME = "mtop.taobao.detail.witemmoulddesc";
    private static final String API_VERSION = "6.0";

    /**
     * Engine handed in by DescRequestClient, which passes the same instance to its data client;
     * this class only stores it.
     */
    public DetailDescStructureEngine mEngine;

    public DescLayoutMtopClient(DescLayoutMtopParams params, String ttid,
            MtopRequestListener<DetailDescStructure> requestListener,
            DetailDescStructureEngine engine) {
        super(params, ttid, requestListener);
        this.mEngine = engine;
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outData, Object pageContext) {
        // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of queuing it
        // behind them on the default serial executor.
        new dfg(this, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
    }

}
