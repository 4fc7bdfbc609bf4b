/*
 * Builds the request map for a size chart query. It adds userId, itemId and sellerId only when
 * each is non-empty.
 */
package com.taobao.android.detail.sdk.request.size;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class TBSizeChartParams implements MtopRequestParams {
    public String userId;
    public String itemId;
    public String sellerId;

    public TBSizeChartParams(String userId, String itemId, String sellerId) {
        this.userId = userId;
        this.itemId = itemId;
        this.sellerId = sellerId;
    }

    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final HashMap<String, String> params = new HashMap<String, String>();
        // Null or "" values are left out. If all three are empty, the map is empty.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }

        if (!TextUtils.isEmpty(sellerId)) {
            params.put("sellerId", sellerId);
        }
        return params;
    }

}
