/*
 * Holds one product's eight display fields as public strings, which fromJson fills from keys of
 * the same names in an org.json object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 商品
 */
public class ProductItem3 {
    public String itemId;
    public String title;
    public String imageUrl;

    public String price;
    public String origin;
    public String soldQuantity;

    public String saveMoney;
    public String purchaserAmount;

    /**
     * Returns null for null input. Missing keys become empty strings, except the two counts, which
     * default to "0".
     */
    public static ProductItem3 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ProductItem3 item = new ProductItem3();
        item.itemId = json.optString("itemId");
        item.title = json.optString("title");
        item.imageUrl = json.optString("imageUrl");
        item.price = json.optString("price");
        item.origin = json.optString("origin");
        // optString turns a non-string value into its text, so a numeric soldQuantity of 12 reads
        // "12".
        item.soldQuantity = json.optString("soldQuantity", "0");
        item.saveMoney = json.optString("saveMoney");
        item.purchaserAmount = json.optString("purchaserAmount", "0");
        return item;
    }
}
