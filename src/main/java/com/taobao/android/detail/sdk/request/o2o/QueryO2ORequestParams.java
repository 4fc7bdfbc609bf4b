/*
 * Builds the store query's parameter map from the item and seller ids, adding each one only when
 * it is non-empty.
 */
package com.taobao.android.detail.sdk.request.o2o;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * The store query's parameters: the item and its seller; an empty one is left out.
 */
public class QueryO2ORequestParams implements MtopRequestParams {
    private String itemId;
    private String sellerId;

    public QueryO2ORequestParams(String itemId, String sellerId) {
        this.itemId = itemId;
        this.sellerId = sellerId;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // An id that is null or "" is left out entirely, so when both are empty the map is empty
        // rather than holding blank values.
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            params.put("sellerId", sellerId);
        }
        return params;
    }
}
