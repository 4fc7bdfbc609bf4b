package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * How the order is delivered (fields: title, options, selectedId, and the chosen method as text
 * in desc, absent while none is chosen; datePicker, the ship date choice that goes with it).
 */
public class DeliveryMethodComponent extends SelectBaseComponent<DeliveryMethodOption> {

    public DeliveryMethodComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The chosen method as shown; null while none is chosen. */
    public String getDesc() {
        return fields.getString("desc");
    }

    @Override
    protected DeliveryMethodOption parseOption(JSONObject data) {
        return new DeliveryMethodOption(data);
    }

    /** The option with this id; null when the component has none. */
    public DeliveryMethodOption getOption(String id) {
        for (DeliveryMethodOption option : getOptions()) {
            if (option.getId() != null && option.getId().equals(id)) {
                return option;
            }
        }
        return null;
    }

    /** The order goes with this method from now on. */
    public void selectOption(String id) {
        setSelectedId(id);
    }

    /** The ship date choice; null when the method has none. */
    public DeliveryMethodDatePicker getDatePicker() {
        JSONObject picker = fields.getJSONObject("datePicker");
        return picker != null ? new DeliveryMethodDatePicker(picker, this) : null;
    }
}
