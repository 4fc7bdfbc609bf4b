/*
 * Fetches the main detail data and turns it into a MainStructureResponse. The base
 * MtopRequestClient runs the request. onSuccess hands the raw MtopResponse to a DetailParseTask,
 * whose answer override builds the structure through the engine. Its onPostExecute hides the
 * optional mask and then passes the result on through the listener reference held by the base
 * class.
 */
package com.taobao.android.detail.sdk.request.main;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.DetailParseTask;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.MainStructureEngine;
import com.taobao.android.detail.sdk.structure.MainStructureResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Main detail call. The answer is parsed by MainStructureEngine into the page structure.
 */
public class MainRequestClient extends MtopRequestClient<MainRequestParams, MainStructureResponse> {

    private static final String TAG         = "MainRequestClient";
    private static final String API_NAME    = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";
    /**
     * Handed to each DetailParseTask created in onSuccess.
     */
    public Context mContext;
    public String mTTID;
    /** Hidden once the answer is parsed; may stay null. */
    public View mMask;

    public MainRequestClient(Context context, MainRequestParams requestParams, String ttid,
                             MtopRequestListener<MainStructureResponse> mainListener) {
        super(requestParams, ttid, mainListener);
        mContext = context;
        mTTID = ttid;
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
     * The answer is parsed on THREAD_POOL_EXECUTOR, not the serial executor; the listener is called on
     * the UI thread.
     */
    @Override
    public void onSuccess(int requestType, final MtopResponse mtopResponse, BaseOutDo baseOutDo, Object handler) {
        // Process the response on a background thread.
        new DetailParseTask<MainStructureResponse>(mContext, mtopResponse, mRequestListenerRef) {
            @Override
            protected MainStructureResponse answer(MainStructureEngine engine, NodeBundle nodeBundle) {
                // The raw MtopResponse is attached before the success check, so a successful
                // result still carries it; a failed build returns null instead of the response.
                MainStructureResponse response = new MainStructureResponse(engine.buildMainStructure(nodeBundle));
                response.mtopResponse = mtopResponse;
                return response.success ? response : null;
            }

            @Override
            protected void onPostExecute(MainStructureResponse response) {
                // This runs on the UI thread, and the mask is hidden whether the result is a
                // response or null, before super.onPostExecute delivers it.
                if (mMask != null) {
                    mMask.setVisibility(View.GONE);
                }
                super.onPostExecute(response);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
