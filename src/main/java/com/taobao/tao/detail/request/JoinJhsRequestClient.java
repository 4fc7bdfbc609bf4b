/*
 * Client for the group join API at version 5.0, using JoinJhsRequestParams. It extends the base
 * request setup with ecode and session on the request and with useWua on the remote business. On
 * success it hands the raw MtopResponse straight to the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class JoinJhsRequestClient extends MtopRequestClient<JoinJhsRequestParams, MtopResponse> {

    private static final String API_NAME = "mtop.ju.group.join";
    private static final String API_VERSION = "5.0";

    public JoinJhsRequestClient(JoinJhsRequestParams requestParams, String ttid,
                                MtopRequestListener<MtopResponse> requestListener) {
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
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // The base configuration runs first, and these flags are then set on top of it.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        // useWua is applied after the base configuration of the remote business.
        super.configRemoteBusiness(remoteBusiness);
        remoteBusiness.useWua();
    }

    @Override
    public void onSuccess(int action, MtopResponse mtopResponse, BaseOutDo data, Object extra) {
        // The parsed data object is ignored, and the listener receives the full response. If the
        // reference yields null, the result is dropped.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }

}
