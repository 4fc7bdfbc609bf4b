/*
 * Requests the size chart API at version 1.0 and asks the gateway to parse the body into
 * TBSizeChartResult. On success, that result's data goes to the listener. Errors reach the
 * listener's onFailure through the base class.
 */
package com.taobao.android.detail.sdk.request.size;

import com.taobao.android.detail.sdk.model.network.tbsize.TBSizeChartModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopCallback2;

/**
 * Asks for the item's size chart and the buyer's own sizes. An answer without data is still a
 * success, with a null model.
 */
public class TBSizeChartClient extends MtopRequestClient<TBSizeChartParams, TBSizeChartModel> {

    private static final String API_NAME = "mtop.mysize.MysizeUserDataService4TBApp.querySizeChart";
    private static final String API_VERSION = "1.0";

    /**
     * This accepts any MtopCallback2; the base constructor wraps one that is not already a
     * MtopRequestListener.
     */
    public TBSizeChartClient(TBSizeChartParams params, String ttid, MtopCallback2<TBSizeChartModel> requestListener) {
        super(params, ttid, requestListener);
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
    public void execute() {
        if (mRemoteBusiness != null) {
            // Passing TBSizeChartResult.class sets the type that onSuccess casts the parsed output
            // to.
            mRemoteBusiness.startRequest(TBSizeChartResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        MtopRequestListener<TBSizeChartModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            // A null output gives onSuccess(null); a non-null output is cast to TBSizeChartResult,
            // the class that execute asked for.
            listener.onSuccess(baseOutDo == null ? null : ((TBSizeChartResult) baseOutDo).getData());
        }
    }
}
