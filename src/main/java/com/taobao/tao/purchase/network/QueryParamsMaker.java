package com.taobao.tao.purchase.network;

import android.content.Intent;

import com.taobao.tao.purchase.PurchaseCoreActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the parameters of the order calls. The build-order parameters are the "buildOrderParams"
 * map that the purchase route puts into the page's intent; the adjust and create calls send the
 * order data that the engine wrote, under "params".
 */
public class QueryParamsMaker {

    /** A fresh copy each time, so a caller may change it; empty when the intent has none. */
    public static Map<String, String> makeBuildOrderParams(Intent intent) {
        Map<String, String> params = new HashMap<String, String>();
        Serializable extra = intent != null ? intent.getSerializableExtra("buildOrderParams") : null;
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return params;
    }

    public static Map<String, String> makeAdjustOrderParams(String data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("params", data);
        return params;
    }

    /** The build-order parameters of the page go along with the order data. */
    public static Map<String, String> makeCreateOrderParams(PurchaseCoreActivity page, String orderData) {
        Map<String, String> params = makeBuildOrderParams(page.getIntent());
        params.put("params", orderData);
        return params;
    }
}
