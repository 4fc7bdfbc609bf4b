package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One gift of a promotion (title, pic, currencySymbol, quantity, available, selected).
 */
public class ActivityGift {

    protected JSONObject data;

    public ActivityGift(JSONObject data) {
        this.data = data;
    }

    /** The title. */
    public String getTitle() {
        return data.getString("title");
    }

    /** The picture address. */
    public String getPic() {
        return data.getString("pic");
    }

    /** The currency symbol that the (zero) price is shown with. */
    public String getCurrencySymbol() {
        String symbol = data.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }

    /** How many pieces of the gift come with the order. */
    public int getQuantity() {
        return data.getIntValue("quantity");
    }

    /** Whether the gift can still be chosen (false: none left). */
    public boolean isAvailable() {
        return data.getBooleanValue("available");
    }

    /** Whether the buyer has chosen the gift. */
    public boolean isSelected() {
        return data.getBooleanValue("selected");
    }

    /** Chooses the gift or not. */
    public void setSelected(boolean selected) {
        data.put("selected", selected);
    }
}
