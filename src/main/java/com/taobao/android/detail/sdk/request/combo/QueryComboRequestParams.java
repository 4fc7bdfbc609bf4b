/*
 * Holds the item, combo and seller ids for a combo query and turns them into a request map.
 */
package com.taobao.android.detail.sdk.request.combo;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class QueryComboRequestParams implements MtopRequestParams {

    private String itemId;
    private String comboId;
    private String sellerId;

    public QueryComboRequestParams(String itemId, String comboId, String sellerId) {
        this.itemId = itemId;
        this.comboId = comboId;
        this.sellerId = sellerId;
    }

    /**
     * Each id is added only when TextUtils.isEmpty is false, so both null and empty strings are
     * left out. For example, itemId "123" with comboId "" and sellerId null gives a map holding
     * itemId alone.
     */
    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(comboId)) {
            params.put("comboId", comboId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            params.put("sellerId", sellerId);
        }
        return params;
    }
}
