/*
 * Requests a shop coupon through the Mtop API named below, version 1.0, with the session and ecode
 * flags added. It parses the reply into the same FetchCouponResult used by
 * FetchCouponRequestClient and otherwise behaves the same way. onSuccess passes the unwrapped
 * model, or null, to the listener from mRequestListenerRef when that listener is still there.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.FetchCouponModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchShopCouponRequestClient extends MtopRequestClient<FetchShopCouponRequestParams,FetchCouponModel>{

    private static final String API_NAME = "mtop.shop.getshopcoupon";
    private static final String API_VERSION = "1.0";

    public FetchShopCouponRequestClient(FetchShopCouponRequestParams requestParams, String ttid, MtopRequestListener<FetchCouponModel> requestListener) {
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
        mRemoteBusiness.startRequest(FetchCouponResult.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outData, Object pageContext) {
        // A non-null outData must be a FetchCouponResult, or the cast throws ClassCastException.
        FetchCouponResult couponResult = outData != null ? (FetchCouponResult) outData : null;
        MtopRequestListener<FetchCouponModel> requestListener = mRequestListenerRef.get();
        // A missing listener drops the result; missing outData still reaches the listener as
        // onSuccess(null).
        if (requestListener != null) {
            if (couponResult != null) {
                requestListener.onSuccess(couponResult.getData_2());
            } else {
                requestListener.onSuccess(null);
            }
        }
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // super runs first, so these flags are added after the parent's configuration.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);


    }

}
