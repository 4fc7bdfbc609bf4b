/*
 * Makes the mtop call for a supported area list and unwraps the reply for the listener. It uses
 * the same parameter class, reply type and handling as QuerySupportedAreaListRequestClient and
 * differs only in the API name. execute starts the call through the inherited mRemoteBusiness with
 * QuerySupportedAreaListResult as the reply type. onSuccess passes the listener the
 * AreaInfoNewModel inside that result.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoNewModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryCSupportedAreaListRequestClient extends MtopRequestClient<QuerySupportedAreaListRequestParams, AreaInfoNewModel> {

    private final static String API_NAME = "com.taobao.detail.c.arealist";
    
    private static final String API_VERSION = "1.0";

    public QueryCSupportedAreaListRequestClient(QuerySupportedAreaListRequestParams requestParams, String ttid, MtopRequestListener<AreaInfoNewModel> listener) {
        super(requestParams, ttid, listener);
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
        // When mRemoteBusiness is null, execute does nothing and no callback ever follows.
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(QuerySupportedAreaListResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo resultModel, Object baseRequest) {
        QuerySupportedAreaListResult result = null;
        // Any other reply type, or null, is handled like an empty result rather than as a failure.
        if (resultModel instanceof QuerySupportedAreaListResult) {
            result = (QuerySupportedAreaListResult) resultModel;
        }
        MtopRequestListener<AreaInfoNewModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            // The listener's onSuccess is called even when no result could be read, with null, so
            // listeners must accept a null model.
            if (result != null) {
                listener.onSuccess(result.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }

}
