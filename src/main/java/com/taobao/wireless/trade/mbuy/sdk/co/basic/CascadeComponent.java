package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A titled check box whose state opens or closes the components that depend on it (fields: title, checked).
 */
public class CascadeComponent extends Component {

    public CascadeComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** Whether the box is checked. */
    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    /** Checks the box; the screen then shows the order again. */
    public void expand() {
        fields.put("checked", true);
        postSetNotification();
    }

    /** Unchecks the box. */
    public void collapse() {
        fields.put("checked", false);
        postSetNotification();
    }
}
