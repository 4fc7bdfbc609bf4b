package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The confirm button of the order (tag "submitOrder"; fields: submitTitle, priceTitle, css). Its
 * status enables or disables the button.
 */
public class SubmitOrderComponent extends Component {

    public SubmitOrderComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The button's text. */
    public String getSubmitTitle() {
        return fields.getString("submitTitle");
    }

    /** The button's colours; null when the answer gives none. */
    public TextStyle getStyle() {
        JSONObject css = fields.getJSONObject("css");
        return css != null ? new TextStyle(css) : null;
    }

    /** The title put before the price while no real-pay component is known. */
    public String getPriceTitle() {
        return fields.getString("priceTitle");
    }
}
