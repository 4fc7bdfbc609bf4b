package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * When the order is shipped, with a date the buyer may choose (fields: desc, icon, selectedIcon,
 * datePicker).
 */
public class ShipDatePickerComponent extends Component {

    public ShipDatePickerComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    public String getIcon() {
        return fields.getString("icon");
    }

    /** The icon shown once a date is chosen. */
    public String getSelectedIcon() {
        return fields.getString("selectedIcon");
    }

    public boolean hasDatePicker() {
        return fields.getJSONObject("datePicker") != null;
    }

    /** The date choice; null when there is none. */
    public DeliveryMethodDatePicker getDatePicker() {
        JSONObject picker = fields.getJSONObject("datePicker");
        return picker != null ? new DeliveryMethodDatePicker(picker, this) : null;
    }
}
