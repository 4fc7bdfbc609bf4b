/*
 * Builds one product from JSON using org.json optString. Missing keys become empty strings, except
 * soldQuantity and purchaserAmount, which default to "0". fromJson returns null for null input or
 * for an itemId without any non-whitespace character. The caller sets position through the
 * chainable setPosition.
 */
package com.taobao.cun.bundle.market.model;

import com.taobao.cun.util.StringUtil;

import org.json.JSONObject;

public class ProductProtoData {
    public String itemId;
    public String title;
    public String imageUrl;
    public String price;
    public String origin;
    public String soldQuantity;
    public String saveMoney;
    public String purchaserAmount;
    public String scm;
    public String pvId;

    public int position;

    public static ProductProtoData fromJson(JSONObject json) {
        if (json != null) {
            ProductProtoData data = new ProductProtoData();
            data.itemId = json.optString("itemId");
            data.title = json.optString("title");
            data.imageUrl = json.optString("imageUrl");
            data.price = json.optString("price");
            data.origin = json.optString("origin");
            data.soldQuantity = json.optString("soldQuantity", "0");
            data.saveMoney = json.optString("saveMoney");
            data.purchaserAmount = json.optString("purchaserAmount", "0");
            data.scm = json.optString("scm");
            data.pvId = json.optString("pvId");
            if (data.isValid()) {
                return data;
            }
        }
        return null;
    }

    /**
     * An itemId of "" or "  " fails, so such entries count as errors in appendProducts.
     */
    private boolean isValid() {
        return StringUtil.containsNonWhitespace(itemId);
    }

    public ProductProtoData setPosition(int position) {
        this.position = position;
        return this;
    }
}
