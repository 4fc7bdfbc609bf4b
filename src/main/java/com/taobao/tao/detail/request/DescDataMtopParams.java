/*
 * Builds the description request parameters from an item id, a seller id and a request-map string.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class DescDataMtopParams implements MtopRequestParams {

    private static final String K_ITEM_ID = "itemId";
    private static final String K_SELLER_ID = "sellerId";
    private static final String K_REQUEST_MAP = "requestMap";
    private String itemId;
    private String sellerId;
    private String requestArgs;

    public DescDataMtopParams(String itemId, String sellerId, String requestArgs) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.requestArgs = requestArgs;
    }

    @Override
    public HashMap<String, String> toMap() {
        // All three keys are put even when their value is null, unlike the coupon parameters,
        // which skip a null seller id.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(K_ITEM_ID, itemId);
        params.put(K_SELLER_ID, sellerId);
        params.put(K_REQUEST_MAP, requestArgs);
        return params;
    }
}
