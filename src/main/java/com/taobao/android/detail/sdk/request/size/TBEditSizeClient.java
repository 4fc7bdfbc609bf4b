/*
 * Calls the mtop.mysize.MysizeUserDataService4TBApp.editSizeInfo API, version 1.0, to submit size
 * data from TBEditSizeParams. The request is marked as needing a user session. The listener gets
 * the raw MtopResponse rather than a parsed model. This class does not override execute.
 */
package com.taobao.android.detail.sdk.request.size;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class TBEditSizeClient extends MtopRequestClient<TBEditSizeParams, MtopResponse> {
    public TBEditSizeClient(TBEditSizeParams params, String ttid, MtopRequestListener<MtopResponse> requestListener) {
        super(params, ttid, requestListener);
    }
    private static final String TAG = "TBEditSizeClient";

    private static final String API_NAME = "mtop.mysize.MysizeUserDataService4TBApp.editSizeInfo";
    private static final String API_VERSION = "1.0";

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // The base configuration runs first, and the session flag is added on top of it.
        super.configMtopRequest(mtopRequest);
        // This asks the mtop library to send the request with the user's login session.
        mtopRequest.setNeedSession(true);
    }
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        // baseOutDo is ignored here, and the whole response goes to the listener to inspect.
        MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            listener.onSuccess(mtopResponse);
        }
    }
}
