/*
 * Builds the map for claiming a seller coupon from a seller id and an activity id.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * 领取卖家优惠券
 */
public class FetchCouponRequestParams implements MtopRequestParams {

    private String sellerId;
    private String activityId;

    public FetchCouponRequestParams(String sellerId, String activityId) {
        this.sellerId = sellerId;
        this.activityId = activityId;
    }

    /**
     * Each key is put only when its value is non-null, so empty strings still go through. With
     * sellerId "1" and activityId null, the map holds sellerId alone.
     */
    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        if (sellerId != null) {
            params.put("sellerId", sellerId);
        }
        if (activityId != null) {
            params.put("activityId", activityId);
        }
        return params;
    }
}
