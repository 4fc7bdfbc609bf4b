/*
 * Supplies the fixed parameters for a bag price query: the map holds one entry naming the client
 * as the cart source.
 */
package com.taobao.android.detail.sdk.request.market;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class MarketBagPriceRequestParams implements MtopRequestParams {

    private static final String K_CART_FROM = "cartFrom";

    private static final String V_CART_FROM = "tsm_client_native";

    public MarketBagPriceRequestParams() {
        super();
    }

    @Override
    public HashMap<String, String> buildParams() {
        // No state is read, so each call returns a fresh map with the same single entry.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(K_CART_FROM, V_CART_FROM);
        return params;
    }

}
