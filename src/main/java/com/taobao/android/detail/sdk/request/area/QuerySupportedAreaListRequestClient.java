/*
 * Makes the mtop call under "com.taobao.detail.arealist", version 1.0, to get the supported area
 * list for the id and areaId in its parameters. execute names QuerySupportedAreaListResult as the
 * expected reply type. onSuccess unwraps the AreaInfoNewModel from that reply and gives it to the
 * listener if the listener is still reachable.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoNewModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 配送地址查询请求
 * 
 */
public class QuerySupportedAreaListRequestClient extends MtopRequestClient<QuerySupportedAreaListRequestParams, AreaInfoNewModel> {

    private final static String API_VERSION = "1.0";
    private static String API_NAME = "com.taobao.detail.arealist";

    public QuerySupportedAreaListRequestClient(QuerySupportedAreaListRequestParams requestParams, String ttid, MtopRequestListener<AreaInfoNewModel> listener) {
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
        // A null mRemoteBusiness makes this call a silent no-op.
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(QuerySupportedAreaListResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo resultModel, Object baseRequest) {
        QuerySupportedAreaListResult result = null;
        // A reply of another type, or none, leaves result null.
        if (resultModel instanceof QuerySupportedAreaListResult) {
            result = (QuerySupportedAreaListResult) resultModel;
        }
        MtopRequestListener<AreaInfoNewModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            // An unreadable reply is still reported through onSuccess, with null data, not as a
            // failure.
            if (result != null) {
                listener.onSuccess(result.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }

}
