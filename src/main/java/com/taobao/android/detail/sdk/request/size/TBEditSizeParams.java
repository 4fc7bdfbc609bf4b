/*
 * Builds the request map for editing size info. Each of userId, roleId and sizeType is added only
 * when it is non-empty. The data map is sent as one JSON string under the key data.
 */
package com.taobao.android.detail.sdk.request.size;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class TBEditSizeParams implements MtopRequestParams {
    public HashMap<String, String> data;
    public String userId;
    public String roleId;
    public String sizeType;

    public TBEditSizeParams(String userId, String roleId, String sizeType, HashMap<String, String> data) {
        this.userId = userId;
        this.roleId = roleId;
        this.sizeType = sizeType;
        this.data = data;
    }

    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final HashMap<String, String> params = new HashMap<String, String>();
        // TextUtils.isEmpty is true for null and for "", so both leave the key out.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        if (!TextUtils.isEmpty(roleId)) {
            params.put("roleId", roleId);
        }

        if (!TextUtils.isEmpty(sizeType)) {
            params.put("sizeType", sizeType);
        }

        // Only null is skipped. An empty map still gets sent, as the string {}.
        if (data != null) {
            // The map is serialised to one JSON string. For {chest=90} the value becomes
            // {"chest":"90"}.
            params.put("data", JSONObject.toJSONString(data));
        }
        return params;
    }

}
