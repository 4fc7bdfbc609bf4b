package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * One item of the order (fields: valid, and the reason in reason when it cannot be bought;
 * compact; skuVisible and desc, the line shown instead of the SKU when it is hidden).
 */
public class ItemComponent extends Component {

    public ItemComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** Whether the item can be bought; true unless the data says otherwise. */
    public boolean isValid() {
        return !fields.containsKey("valid") || fields.getBooleanValue("valid");
    }

    /** Whether the item is drawn close to the next one, without a thick rule between. */
    public boolean isCompact() {
        return fields.getBooleanValue("compact");
    }

    /** Why the item cannot be bought; null for a valid item. */
    public String getInvalidReason() {
        return fields.getString("reason");
    }

    /** Whether the item row shows its SKU text; true unless the data says otherwise. */
    public boolean isSkuVisible() {
        return !fields.containsKey("skuVisible") || fields.getBooleanValue("skuVisible");
    }

    /** The line shown under the title when the SKU is hidden; null when there is none. */
    public String getDesc() {
        return fields.getString("desc");
    }
}
