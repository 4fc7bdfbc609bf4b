package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class PriceNode extends DetailNode {

    /** The price shown first. */
    public PriceData price;
    /** The offer price shown right after it, or null. */
    public PriceData subPrice;
    /** Further prices shown below it (e.g. the original, struck-through price). */
    public ArrayList<PriceData> extraPrices;
    /** The currency sign placed before a price. */
    public String symbol;
    /** Tags shown beside the price (text on a colour, or a picture). */
    public ArrayList<PriceTag> priceTags = new ArrayList<>();
    /** the shop's promotions (shopPromotions), each with its title and description lines */
    public ArrayList<ShopPromotion> shopPromotions = new ArrayList<>();

    public PriceNode(JSONObject data) {
        super(data);
        JSONObject priceJson = this.data.getJSONObject("price");
        price = priceJson == null ? null : new PriceData(priceJson);
        JSONObject subPriceJson = this.data.getJSONObject("subPrice");
        subPrice = subPriceJson == null ? null : new PriceData(subPriceJson);
        extraPrices = new ArrayList<>();
        JSONArray extras = this.data.getJSONArray("extraPrices");
        if (extras != null) {
            for (int i = 0; i < extras.size(); i++) {
                JSONObject extra = extras.getJSONObject(i);
                if (extra != null) {
                    extraPrices.add(new PriceData(extra));
                }
            }
        }
        symbol = this.data.getString("symbol");
        JSONArray tags = this.data.getJSONArray("priceTags");
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                if (tag != null) {
                    priceTags.add(new PriceTag(tag));
                }
            }
        }
        JSONArray promotions = this.data.getJSONArray("shopPromotions");
        if (promotions != null) {
            for (int i = 0; i < promotions.size(); i++) {
                JSONObject promotion = promotions.getJSONObject(i);
                if (promotion != null) {
                    shopPromotions.add(new ShopPromotion(promotion));
                }
            }
        }
    }

    /** A shop promotion: its title and the lines that describe it. */
    public static class ShopPromotion {
        public String title;
        public ArrayList<String> descriptions = new ArrayList<>();

        public ShopPromotion(JSONObject data) {
            title = data.getString("title");
            JSONArray lines = data.getJSONArray("descriptions");
            if (lines != null) {
                for (int i = 0; i < lines.size(); i++) {
                    descriptions.add(lines.getString(i));
                }
            }
        }
    }

    /** A tag: its text and background colour, or a picture when it has no text. */
    public static class PriceTag {
        public String text;
        public String bgColor;
        public String iconUrl;

        public PriceTag(JSONObject data) {
            text = data.getString("text");
            bgColor = data.getString("bgColor");
            iconUrl = data.getString("iconUrl");
        }
    }

    /** Index 0 is the main price, then the extra prices in order; null when there is none. */
    public PriceData getPriceAt(int index) {
        if (index == 0) {
            return price;
        }
        return index > 0 && index <= extraPrices.size() ? extraPrices.get(index - 1) : null;
    }

    /** One price with its label, its description, its own currency sign and colour. */
    public static class PriceData {
        public String priceText;
        public String priceTitle;
        public String priceDesc;
        public String priceChar;
        public String priceColor;
        public boolean lineThrough;

        public PriceData(JSONObject data) {
            priceText = data.getString("priceText");
            priceTitle = data.getString("priceTitle");
            priceDesc = data.getString("priceDesc");
            priceChar = data.getString("priceChar");
            priceColor = data.getString("priceColor");
            lineThrough = data.getBooleanValue("lineThrough");
        }
    }
}
