/*
 * Request client for the add-bag API, sent as a POST with ecode and session required. On success
 * it passes the raw MtopResponse to the caller's listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AddBagRequestClient extends MtopRequestClient<AddBagRequestParams, MtopResponse> {
    private static final String API_NAME = "mtop.trade.addBag";
    private static final String API_VERSION = "3.0";

    public AddBagRequestClient(AddBagRequestParams params, String tag, MtopRequestListener<MtopResponse> requestListener) {
        super(params, tag, requestListener);
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // Base configuration is applied first, so these flags are added on top of it.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    /**
     * Switches the request method to POST after the base settings are in place.
     */
    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        super.configRemoteBusiness(remoteBusiness);
        remoteBusiness.reqMethod(MethodEnum.POST);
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
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object baseType) {
        // If the listener reference yields null, the response is dropped without notice.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onSuccess(response);
        }
    }
}
