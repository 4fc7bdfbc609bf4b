/*
 * Holds a product card's icon, name, price and link as an immutable message that converts to and
 * from a JSONObject. toJson writes the link under the key "url", and fromJson reads that same key
 * back into url2, so a round trip keeps all four fields.
 */
package com.alibaba.icbu.openatm.provider.data;

import com.pnf.dex2jar0;

import org.json.JSONObject;

public class TaobaoTradeFocusMessage extends TalkingMessage {

    /**
     * Static and not final, so every instance shares it. getTotalCount returns it, so changing it
     * changes the count reported by all instances.
     */
    public static int messageType = 1;
    private String icon;
    private String name;
    private String price;
    private String url2;

    public TaobaoTradeFocusMessage(String icon, String name, String price,String url2) {
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.url2 = url2;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl2() {
        return url2;
    }

    @Override
    public int getTotalCount() {
        return messageType;
    }

    public JSONObject toJson() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        JSONObject jsonData = new JSONObject();
        // A failing put is swallowed, so the returned object can be missing the keys after the
        // failed one.
        try {
            jsonData.put("icon", icon);
            jsonData.put("name", name);
            jsonData.put("price", price);
            jsonData.put("url", url2);
        } catch (Exception e) {

        }
        return jsonData;
    }

    public static TaobaoTradeFocusMessage fromJson(JSONObject json) {
        TaobaoTradeFocusMessage taobaoTradeFocusMessage = null;
        // A null input gives null, and any missing key becomes an empty string rather than null.
        if (json != null) {
            String icon = json.optString("icon", "");
            String name = json.optString("name", "");
            String price = json.optString("price", "");
            String url = json.optString("url", "");
            taobaoTradeFocusMessage = new TaobaoTradeFocusMessage(icon, name, price, url);
        }
        return taobaoTradeFocusMessage;
    }

    @Override
    public long getTimestamp() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Returns a fixed negative value, not a stored time, because the class keeps no timestamp
        // field.
        return -123456;
    }
}
