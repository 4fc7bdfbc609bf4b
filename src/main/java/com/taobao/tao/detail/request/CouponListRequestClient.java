/*
 * Fetches the coupon list for a seller and passes the CouponListModel payload to the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponListModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CouponListRequestClient extends MtopRequestClient<CouponListRequestParams, CouponListModel> {

    private static final String COUPON_LIST_API_NAME = "mtop.shop.querybuyerbonus";
    private static final String COUPON_LIST_API_VERSION = "2.0";

    public CouponListRequestClient(CouponListRequestParams params, String tag, MtopRequestListener<CouponListModel> requestListener) {
        super(params, tag, requestListener);
    }

    @Override
    protected String getApiName() {
        return COUPON_LIST_API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return COUPON_LIST_API_VERSION;
    }

    /**
     * Starting the request with CouponListResult.class makes the success callback's outDo that
     * type. When mRemoteBusiness is null, no request is sent.
     */
    @Override
    public void execute() {
        if (mRemoteBusiness != null) {
            //  指定返回对象类型.
            mRemoteBusiness.startRequest(CouponListResult.class);
        }
    }

    /**
     * A null outDo reaches the listener as onSuccess(null), so listeners must accept null data as
     * well as a model.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo,
                          Object baseType) {
        CouponListResult result =  null ;
        if (outDo != null) {
            // The cast relies on execute having started the request with CouponListResult.
            result = (CouponListResult) outDo;
        }
        MtopRequestListener<CouponListModel> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            if (result != null) {
                requestListener.onSuccess(result.getData());
            } else {
                requestListener.onSuccess(null);
            }
        }
    }
}
