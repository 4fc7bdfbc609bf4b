package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * Whether the order is paid in instalments (fields: title, subtitle, checked).
 */
public class InstallmentToggleComponent extends Component {

    public InstallmentToggleComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The subtitle; may be empty. */
    public String getSubtitle() {
        return fields.getString("subtitle");
    }

    /** Whether instalments are chosen. */
    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }
}
