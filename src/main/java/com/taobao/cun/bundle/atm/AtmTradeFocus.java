/*
 * Carries the item pinned to a chat (id, name, picture, price) and converts it to and from a flat
 * JSON object with those four keys.
 */
package com.taobao.cun.bundle.atm;

import org.json.JSONException;
import org.json.JSONObject;

public class AtmTradeFocus {
    public String id;
    public String name;
    public String pic;
    public String price;

    public AtmTradeFocus(String id, String name, String pic, String price) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.price = price;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("pic", pic);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            // A JSON error is printed and the object built so far is still serialised.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static AtmTradeFocus fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString yields an empty string for a missing key, so partial JSON still gives an
            // object; malformed or null input throws and returns null.
            String id = jsonObject.optString("id");
            String name = jsonObject.optString("name");
            String pic = jsonObject.optString("pic");
            String price = jsonObject.optString("price");
            return new AtmTradeFocus(id, name, pic, price);
        } catch (Exception e) {
            return null;
        }
    }
}
