/*
 * Builds the coupon list request parameters from a seller id.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class CouponListRequestParams implements MtopRequestParams {
    private static final String K_SELLER_ID = "sellerId";
    private String mSellerId;

    public CouponListRequestParams(String sellerId) {
        mSellerId = sellerId;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null seller id is left out, which gives an empty map rather than a null value.
        if (mSellerId != null) {
            params.put(K_SELLER_ID, mSellerId);
        }
        return params;
    }
}
