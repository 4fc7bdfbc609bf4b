package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A line of text in the order, with an optional icon, description and link (fields: value, desc,
 * icon, url, css).
 */
public class LabelComponent extends Component {

    public LabelComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getValue() {
        return fields.getString("value");
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return fields.getString("icon");
    }

    /** The page that the line opens; empty when it opens none. */
    public String getUrl() {
        return fields.getString("url");
    }

    /** The text style; null for the plain style. */
    public TextStyle getStyle() {
        JSONObject css = fields.getJSONObject("css");
        return css != null ? new TextStyle(css) : null;
    }
}
