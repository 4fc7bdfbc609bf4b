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
    public AddressOption getSelectedOption() {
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

    /** "lbs" when the address is picked by location; otherwise the normal address list. */
    public String getLocationType() {
        return fields.getString("locationType");
    }

    public String getSellerId() {
        return fields.getString("sellerId");
    }

    /** Where the order comes from, handed on to the address picker. */
    public String getSource() {
        return fields.getString("source");
    }

    /** The text that explains receiving through an agency. */
    public String getAgencyReceiveDesc() {
        return fields.getString("agencyReceiveDesc");
    }

    /** The city sites that the address picker offers. */
    public String getSites() {
        return fields.getString("sites");
    }
}
