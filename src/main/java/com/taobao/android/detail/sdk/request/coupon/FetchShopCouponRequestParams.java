/*
 * Builds the request parameters for fetching a shop coupon: the constructor stores seller id,
 * activity id and apply channel, and buildParams copies the non-null ones into a new HashMap under
 * fixed keys.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class FetchShopCouponRequestParams  implements MtopRequestParams{
    /**
     * These strings are the keys the values are sent under in the map.
     */
    private static final String K_SELLER_ID = "sellerId";
    private static final String K_ACTIVITY_ID = "activityId";
    private static final String K_APPLY_CHANNEL = "applyChannel";

    private String mSellerId;
    private String mActivityId;
    private String applyChannel;

    /**
     * Any argument may be null; a null value is left out of the map, not sent empty.
     */
    public FetchShopCouponRequestParams(String sellerId, String activityId,String applyChannel) {
        this.mSellerId = sellerId;
        this.mActivityId = activityId;
        this.applyChannel = applyChannel;
    }

    @Override
    public HashMap<String, String> buildParams() {
        // Each of the three values is added only when non-null. applyChannel is the one key this
        // call sends beyond the bonus parameters.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        if (mSellerId != null) {
            dataMap.put(K_SELLER_ID, mSellerId);
        }
        if (mActivityId != null) {
            dataMap.put(K_ACTIVITY_ID, mActivityId);
        }
        if(applyChannel!=null){
            dataMap.put(K_APPLY_CHANNEL, applyChannel);
        }
        // For example, ("123", null, "app") yields {sellerId=123, applyChannel=app}. Each call
        // returns a new map.
        return dataMap;
    }

}
