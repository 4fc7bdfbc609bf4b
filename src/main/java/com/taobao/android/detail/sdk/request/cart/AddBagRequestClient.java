/*
 * Sends one add-to-bag call through the MTOP client base class. The constructor hands the params,
 * ttid and listener up to the base class. The overridden hooks supply the API name, the version
 * and the request settings, which are a session-bound POST with ecode. onSuccess passes the raw
 * MtopResponse on, so callers read the result from that response.
 */
package com.taobao.android.detail.sdk.request.cart;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 添加购物车client
 */
public class AddBagRequestClient extends MtopRequestClient<AddBagRequestParams, MtopResponse> {

    /**
     * Returned by getApiName and getApiVersion; changing either points the call at a different
     * server API.
     */
    private final static String API_NAME = "mtop.trade.addBag";
    private final static String API_VERSION = "3.1";

    public AddBagRequestClient(AddBagRequestParams requestParams, String ttid, MtopRequestListener<MtopResponse> requestListener) {
        super(requestParams, ttid, requestListener);
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // The base settings are applied first, then the ecode and session flags are set on top of
        // them.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        super.configRemoteBusiness(remoteBusiness);
        // Forces POST for this call; none of the other clients here set a request method.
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
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // The listener may no longer be available, and when the reference yields null the result
        // is dropped without error.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            // Passes on the raw MtopResponse; the BaseOutDo argument is ignored, so no parsed body
            // reaches the listener.
            requestListener.onSuccess(mtopResponse);
        }
    }

}
