/*
 * Holds the seller id and activity id for a coupon request and turns them into the Mtop data map
 * under fixed keys.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class FetchCouponRequestParams implements MtopRequestParams {

    private static final String K_SELLER_ID = "sellerId";
    private static final String K_ACTIVITY_ID = "activityId";

    private String mSellerId;
    private String mActivityId;

    public FetchCouponRequestParams(String sellerId, String activityId) {
        this.mSellerId = sellerId;
        this.mActivityId = activityId;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // Null ids are left out rather than sent, so two nulls give an empty map. Empty strings
        // are still sent.
        if (mSellerId != null) {
            dataMap.put(K_SELLER_ID, mSellerId);
        }
        if (mActivityId != null) {
            dataMap.put(K_ACTIVITY_ID, mActivityId);
        }
        return dataMap;
    }
}
