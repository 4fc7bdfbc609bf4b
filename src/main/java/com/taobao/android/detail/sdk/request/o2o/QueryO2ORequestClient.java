/*
 * Calls the mtop.place.wap.poi.get API, version 1.0, and hands its parsed payload to a listener.
 * The fields mRemoteBusiness and mRequestListenerRef are inherited from MtopRequestClient. This
 * class names the API, starts the request with QueryO2OResult as the response type, and unwraps
 * that result in onSuccess.
 */
package com.taobao.android.detail.sdk.request.o2o;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.model.network.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.model.network.o2o.QueryO2OResult;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryO2ORequestClient extends MtopRequestClient<QueryO2ORequestParams, QueryO2OData> {
    private static final String TAG = "QueryO2ORequestClient";

    private static final String API_NAME = "mtop.place.wap.poi.get";
    private static final String API_VERSION = "1.0";

    public QueryO2ORequestClient(QueryO2ORequestParams params,
                                 String ttid,
                                 MtopRequestListener<QueryO2OData> requestListener) {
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
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // QueryO2OResult.class sets the type the response is parsed into. onSuccess casts
        // baseOutDo back to this same class, so the two must stay in step or the cast throws.
        mRemoteBusiness.startRequest(QueryO2OResult.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The null check only guards the cast. A null baseOutDo still reaches the listener, as
        // onSuccess(null).
        QueryO2OResult result = baseOutDo != null ? (QueryO2OResult) baseOutDo : null;
        // The reference can yield null. In that case the check below drops the result without a
        // callback.
        MtopRequestListener<QueryO2OData> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (result != null) {
                // Only the data part of the result is passed on, not the full MtopResponse.
                listener.onSuccess(result.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
