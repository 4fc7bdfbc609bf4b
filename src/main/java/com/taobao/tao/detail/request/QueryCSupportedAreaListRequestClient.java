/*
 * Client for the C area list API at version 1.0. It reuses the area list params and result types.
 * execute maps the reply into QuerySupportedAreaListResult, and onSuccess passes its
 * AreaInfoNewModel to the listener, or null when data has any other type.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryCSupportedAreaListRequestClient extends MtopRequestClient<QuerySupportedAreaListRequestParams,
        AreaInfoNewModel> {

    private static final String API_NAME = "com.taobao.detail.c.arealist";
    private static final String API_VERSION = "1.0";

    public QueryCSupportedAreaListRequestClient(QuerySupportedAreaListRequestParams requestParams, String ttid,
                                                MtopRequestListener<AreaInfoNewModel> requestListener) {
        super(requestParams, ttid, requestListener);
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
        // Without a remote business, nothing is sent and no callback follows. The result class
        // passed here decides the type that data has in onSuccess.
        if (mRemoteBusiness != null) {
            this.mRemoteBusiness.startRequest(QuerySupportedAreaListResult.class);
        }
    }

    @Override
    public void onSuccess(int action, MtopResponse mtopResponse, BaseOutDo data, Object extra) {

        QuerySupportedAreaListResult result = null;
        // Null or mismatched data leaves result null, and the listener receives null.
        if (data instanceof QuerySupportedAreaListResult) {
            result = (QuerySupportedAreaListResult) data;
        }

        MtopRequestListener<AreaInfoNewModel> requestListener = this.mRequestListenerRef.get();
        // A null from getData_2 also reaches the listener as null. If the reference yields null,
        // nothing is delivered.
        if (requestListener != null) {
            if (result != null) {
                requestListener.onSuccess(result.getData_2());
            } else {
                requestListener.onSuccess(null);
            }
        }

    }

}
