/*
 * Builds the parameter map for a join request from an item id and an optional action. The item id
 * goes in as a plain entry. The action is wrapped in a one-entry map and serialized to a JSON
 * string under its own key, so it travels as nested JSON inside a flat string map.
 */
package com.taobao.android.detail.sdk.request.jhs;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class JoinJhsRequestParams implements MtopRequestParams {

    private static final String K_ITEM_ID = "itemNumId";
    private static final String K_EX_PARAMS = "exParams";
    private static final String K_ACTION = "action";

    private String mItemId;
    private String mAction;

    public JoinJhsRequestParams(String itemId, String action) {
        this.mItemId = itemId;
        this.mAction = action;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();

        // A null field is left out rather than sent empty; with both null the map is empty.
        if (this.mItemId != null) {
            params.put(K_ITEM_ID, this.mItemId);
        }

        if (this.mAction != null) {
            // Example: action "join" gives exParams = {"action":"join"}.
            HashMap<String, String> extendParameters = new HashMap<String, String>();
            extendParameters.put(K_ACTION, this.mAction);
            params.put(K_EX_PARAMS, JSONObject.toJSONString(extendParameters));
        }

        return params;
    }

}
