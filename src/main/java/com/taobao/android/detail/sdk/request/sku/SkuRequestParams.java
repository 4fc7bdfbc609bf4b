/*
 * Holds the SKU request's parameters in a private map built once: the caller's extra parameters
 * first, then itemId. buildParams returns a fresh copy of that map on each call.
 */
package com.taobao.android.detail.sdk.request.sku;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * SKU 数据请求的参数：宝贝 id（itemId）和调用方带来的其余参数（skuId、areaId 等），原样发出。
 */
public class SkuRequestParams implements MtopRequestParams {

    private final HashMap<String, String> params = new HashMap<String, String>();

    public SkuRequestParams(String itemId, Map<String, String> extraParams) {
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // itemId is put after the extras, so it replaces any itemId among them; a null itemId
        // leaves the extras' own value, if any, in place.
        if (itemId != null) {
            params.put("itemId", itemId);
        }
    }

    @Override
    public HashMap<String, String> buildParams() {
        return new HashMap<String, String>(params);
    }
}
