/*
 * Client for the group-join call: it names the API and version, asks the request to carry ecode
 * and session, makes the business layer use wua, and hands the raw MtopResponse to the listener on
 * success. The base MtopRequestClient drives the request and calls back into these overrides.
 */
package com.taobao.android.detail.sdk.request.jhs;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopCallback2;

public class JoinJhsRequestClient extends MtopRequestClient<JoinJhsRequestParams, MtopResponse> {

    private static final String API_NAME = "mtop.ju.group.join";
    private static final String API_VERSION = "5.0";

    public JoinJhsRequestClient(JoinJhsRequestParams params, String ttid, MtopCallback2<MtopResponse> listener) {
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
        // Both flags are set after the base configuration, so they apply on top of whatever that
        // configuration sets.
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        super.configRemoteBusiness(remoteBusiness);
        remoteBusiness.useWua();
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo responseObject, Object data) {
        // The reference can yield null, and then the answer is dropped without any callback.
        MtopCallback2<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
