package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

/**
 * How a text of the order is drawn: {"color", "backgroundColor", "strikeThrough", "bold",
 * "italic"}; colours as "#RRGGBB".
 */
public class TextStyle {

    protected JSONObject data;

    public TextStyle(JSONObject data) {
        this.data = data;
    }

    public String getColor() {
        return data.getString("color");
    }

    public String getBackgroundColor() {
        return data.getString("backgroundColor");
    }

    public boolean isStrikeThrough() {
        return data.getBooleanValue("strikeThrough");
    }

    public boolean isBold() {
        return data.getBooleanValue("bold");
    }

    public boolean isItalic() {
        return data.getBooleanValue("italic");
    }
}
