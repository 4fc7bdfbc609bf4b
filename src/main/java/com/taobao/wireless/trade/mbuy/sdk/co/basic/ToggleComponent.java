package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A titled switch of the order, with an optional link to explain it (fields: title, checked,
 * url). The state goes with the order.
 */
public class ToggleComponent extends Component {

    public ToggleComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }

    /** The page that explains the switch; empty when there is none. */
    public String getUrl() {
        return fields.getString("url");
    }
}
