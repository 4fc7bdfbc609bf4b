package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The delivery address of the order (fields: options, the buyer's addresses, and selectedId, the
 * one the order goes to).
 */
public class AddressComponent extends Component {

    public AddressComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The chosen address; null when the order has none yet. */
    public AddressOption f() {
        JSONArray options = fields.getJSONArray("options");
        String selectedId = fields.getString("selectedId");
        if (options == null) {
            return null;
        }
        for (int i = 0; i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            if (option != null && (selectedId == null || selectedId.equals(option.getString("id")))) {
                return new AddressOption(option);
            }
        }
        return null;
    }
}
