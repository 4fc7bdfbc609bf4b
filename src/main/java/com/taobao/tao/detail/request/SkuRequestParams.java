/*
 * Passes aliTrip and extraParams unchanged to MainRequestParams and adds no behaviour of its own.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class SkuRequestParams extends MainRequestParams {

    public SkuRequestParams(String aliTrip, HashMap<String, String> extraParams) {
        super(aliTrip, extraParams);
    }
}
