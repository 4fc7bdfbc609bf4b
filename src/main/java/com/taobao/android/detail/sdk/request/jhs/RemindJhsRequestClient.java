/*
 * Client for the remind call, which adds a collection entry. It sets ecode and session on the
 * request, starts it with RemindJhsResponse as the answer type, and on success unwraps that object
 * into the RemindResult given to the listener.
 */
package com.taobao.android.detail.sdk.request.jhs;

import com.taobao.android.detail.sdk.model.network.jhs.RemindJhsResponse;
import com.taobao.android.detail.sdk.request.MtopRequestClient;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopCallback2;

public class RemindJhsRequestClient extends MtopRequestClient<RemindJhsRequestParams, RemindJhsResponse.RemindResult> {

    private static final String API_NAME = "mtop.ju.user.collection.add";
    private static final String API_VERSION = "2.0";

    public RemindJhsRequestClient(RemindJhsRequestParams params, String ttid, MtopCallback2<RemindJhsResponse.RemindResult> listener) {
        super(params, ttid, listener);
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
    protected void configMtopRequest(MtopRequest mtopRequest) {
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void execute() {
        // Passing RemindJhsResponse.class tells RemoteBusiness which BaseOutDo subclass to build
        // from the answer, and onSuccess casts back to that type.
        mRemoteBusiness.startRequest(RemindJhsResponse.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo responseObject, Object data) {
        // A null responseObject gives a null remindResponse, and the listener then receives null
        // rather than being skipped.
        RemindJhsResponse remindResponse = responseObject != null ? (RemindJhsResponse)responseObject : null;

        // If the reference no longer holds a listener, nothing is called.
        MtopCallback2<RemindJhsResponse.RemindResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (remindResponse != null) {
                listener.onSuccess(remindResponse.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
