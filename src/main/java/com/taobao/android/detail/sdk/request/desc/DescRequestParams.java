package com.taobao.android.detail.sdk.request.desc;

import java.util.Map;

/**
 * What the description requests need: the item and seller, the description layout's address (the
 * item's desc) and the layout request's parameters (the item's descConfig).
 */
public class DescRequestParams {

    public String itemId;
    public String sellerId;
    public String url;
    public Map<String, String> descConfig;

    public DescRequestParams(String itemId, String sellerId, String url) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.url = url;
    }
}
