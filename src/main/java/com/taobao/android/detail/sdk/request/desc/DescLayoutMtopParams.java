/*
 * Wraps caller-supplied request parameters and adds a fixed detail_v entry.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.request.MtopRequestParams;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class DescLayoutMtopParams implements MtopRequestParams {

    public Map<String, String> params;

    public DescLayoutMtopParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("detail_v", "2.0.0");
        // The caller's map is copied in after detail_v, so a caller entry named detail_v replaces
        // 2.0.0. A map that CheckUtils reports as empty adds nothing.
        if(!CheckUtils.isEmpty(this.params)){
            params.putAll(this.params);
        }
        return params;
    }
}
