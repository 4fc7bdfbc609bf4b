/*
 * Holds the product a chat is focused on and converts it to and from a JSON object with id, name,
 * pic and price keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item type
 * 
 * Carried as JSON in the focus parameter of chatWithFocus,
 * focus:{"id":"...","name":"...","pic":"...","price":"..."}
 * 
 */
public class FocusItem {
        
    public String itemId;// 商品id

    public String itemName;// 商品名称 

    public String itemPic;// 商品图片 

    public String itemPrice;// item价格

    public FocusItem(String itemId, String itemName, String itemPic,
            String itemPrice) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPic = itemPic;
        this.itemPrice = itemPrice;
    }
    
    public String toJson() {
        JSONObject obj = new JSONObject();
        // A JSONException is only printed, and the returned string then holds whichever fields
        // were put before the failure.
        try {
            obj.put("id", itemId);
            obj.put("name", itemName);
            obj.put("pic", itemPic);
            obj.put("price", itemPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
    
    /**
     * Any exception while parsing yields null. Valid JSON that lacks a key gets an empty string
     * for that field through optString.
     */
    public static FocusItem fromJson(String response) {
        FocusItem item = null;
        try {
            JSONObject obj = new JSONObject(response);
            item = new FocusItem(
                    obj.optString("id"),
                    obj.optString("name"),
                    obj.optString("pic"),
                    obj.optString("price")
                );
        } catch (Exception e) {
            // ignore
        }
        return item;
    }

}
