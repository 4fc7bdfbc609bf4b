/*
 * Wraps a seller id into the request map for the coupon list call.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class CouponListRequestParams implements MtopRequestParams {

    private String sellerId;

    public CouponListRequestParams(String sellerId) {
        this.sellerId = sellerId;
    }

    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        // Only null is filtered here, not an empty string, so a seller id of "" is still sent,
        // unlike in the combo params.
        if (sellerId != null) {
            params.put("sellerId", sellerId);
        }
        return params;
    }
}
