/*
 * Collects the add-to-cart fields and turns them into the gateway's parameter map. Only non-empty
 * values are kept, and the extra parameters travel as one JSON string.
 */
package com.taobao.android.detail.sdk.request.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入购物车请求参数：商品、SKU、数量、服务、地区，以及额外参数（以 JSON 文本发送）。
 * Empty values are left out.
 */
public class AddBagRequestParams implements MtopRequestParams {

    public String itemId;
    public String skuId;
    public String quantity;
    public String serviceId;
    public String areaId;
    public Map<String, String> exParams;

    public AddBagRequestParams(String itemId, String skuId, String quantity, String serviceId, String areaId,
                               Map<String, String> exParams) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.serviceId = serviceId;
        this.areaId = areaId;
        this.exParams = exParams;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        put(params, "itemId", itemId);
        put(params, "skuId", skuId);
        put(params, "quantity", quantity);
        put(params, "serviceId", serviceId);
        put(params, "areaId", areaId);
        // exParams is sent only when it has at least one entry; for example, a map with key a and
        // value 1 is sent as the text {"a":"1"}.
        if (exParams != null && !exParams.isEmpty()) {
            params.put("exParams", JSON.toJSONString(exParams));
        }
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the map, while a
        // quantity of "0" is still sent.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
