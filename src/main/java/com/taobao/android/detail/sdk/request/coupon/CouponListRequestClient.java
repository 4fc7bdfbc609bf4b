/*
 * Fetches a seller's coupon list. execute starts the request with CouponListResult as the response
 * type, so the body arrives as that class. onSuccess casts it back and passes its data model to
 * the listener. Unlike the bag, collection and coupon-claim clients, it sets no session or ecode
 * flags.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.model.network.coupon.CouponListModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 该类用于获取优惠券列表。
 */
public class CouponListRequestClient extends MtopRequestClient<CouponListRequestParams, CouponListModel> {

    private static final String COUPON_LIST_API_NAME = "mtop.shop.querybuyerbonus";
    private static final String COUPON_LIST_API_VERSION = "2.0";

    public CouponListRequestClient(CouponListRequestParams requestParams, String ttid, MtopRequestListener<CouponListModel> requestListener) {
        super(requestParams, ttid, requestListener);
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
     * Overrides the base execute to name the result class; if mRemoteBusiness is null, nothing is
     * sent and the listener is never called.
     */
    @Override
    public void execute() {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(CouponListResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse netResponse, BaseOutDo dataObject, Object rawResponse) {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        // The type comes from the class given to startRequest in execute; a null dataObject is
        // allowed and handled below.
        CouponListResult couponListResult = (CouponListResult) dataObject;

        MtopRequestListener<CouponListModel> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            // A missing parsed body still counts as success, with a null model, so listeners must
            // accept null.
            if (couponListResult != null) {
                requestListener.onSuccess(couponListResult.getData());
            } else {
                requestListener.onSuccess(null);
            }
        }

    }

}
