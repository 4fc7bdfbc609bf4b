/*
 * Turns an item id and an area id into the request map under the keys id and areaId, adding each
 * one only when it is non-null.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class QuerySupportedAreaListRequestParams implements MtopRequestParams {

    private static final String K_ITEM_ID = "id";
    private static final String K_AREA_ID = "areaId";


    private String mItemId;
    private String mAreaId;

    public QuerySupportedAreaListRequestParams(String itemId, String areaId) {
        this.mItemId = itemId;
        this.mAreaId = areaId;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Example: ("123", null) gives {id=123}, and both null gives an empty map, so a missing
        // value is omitted rather than sent empty.
        HashMap<String, String> params = new HashMap<String, String>();

        if (this.mItemId != null) {
            params.put(K_ITEM_ID, this.mItemId);
        }

        if (this.mAreaId != null) {
            params.put(K_AREA_ID, this.mAreaId);
        }

        return params;
    }

}
