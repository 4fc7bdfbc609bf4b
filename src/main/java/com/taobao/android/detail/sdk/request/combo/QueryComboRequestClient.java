/*
 * Requests the combo API at version 1.0 and asks the gateway to parse the body into
 * QueryComboResult. On success, the combo data taken from that result goes to the listener.
 * Failures go through the base class's onError path.
 */
package com.taobao.android.detail.sdk.request.combo;

import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.model.network.combo.QueryComboResult;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Asks the gateway for the item's combo (the items sold together with it). Any answer reaches the
 * listener as a QueryComboData, or null when it has no body.
 */
public class QueryComboRequestClient extends MtopRequestClient<QueryComboRequestParams, QueryComboData> {
    private static final String API_NAME = "mtop.taobao.detail.queryCombo";
    private static final String API_VERSION = "1.0";

    public QueryComboRequestClient(QueryComboRequestParams params, String ttid,
                                   MtopRequestListener<QueryComboData> requestListener) {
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
        // Passing QueryComboResult.class tells the gateway which type to parse the answer into,
        // and onSuccess then reads that type back.
        mRemoteBusiness.startRequest(QueryComboResult.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        // A listener that has already been collected means the result is dropped.
        MtopRequestListener<QueryComboData> listener = mRequestListenerRef.get();
        if (listener != null) {
            // An output of any other type, or a null output, yields onSuccess(null) rather than
            // onFailure, so listeners must expect a null result on success.
            listener.onSuccess(baseOutDo instanceof QueryComboResult ? ((QueryComboResult) baseOutDo).getComboData() : null);
        }
    }
}
