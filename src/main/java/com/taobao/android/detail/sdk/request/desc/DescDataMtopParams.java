/*
 * Holds an item id, a seller id and a requestMap string, and turns them into the request parameter
 * map.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class DescDataMtopParams implements MtopRequestParams {
    private String itemId;
    private String sellerId;
    private String requestMap;

    public DescDataMtopParams(String itemId, String sellerId, String requestMap) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.requestMap = requestMap;
    }

    @Override
    public HashMap<String, String> buildParams() {
        // A new map is built on each call with exactly these three keys. A null field is stored as
        // a null value, not left out.
        HashMap<String, String> params = new HashMap<>();

        params.put("itemId", itemId);
        params.put("sellerId", sellerId);
        params.put("requestMap", requestMap);

        return params;
    }
}
