package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A reminder that the delivery address is in a town the station serves: confirm or change it, or add what it lacks (fields: keyword, address, confirmText, updateText, supplementText, needSupplement).
 */
public class TownRemindComponent extends Component {

    public TownRemindComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The part of the address to stress (the town). */
    public String getKeyword() {
        return fields.getString("keyword");
    }

    /** The whole address. */
    public String getAddress() {
        return fields.getString("address");
    }

    /** The text of the button that confirms the address. */
    public String getConfirmText() {
        return fields.getString("confirmText");
    }

    /** The text of the button that changes the address. */
    public String getUpdateText() {
        return fields.getString("updateText");
    }

    /** The text of the button that completes the address. */
    public String getSupplementText() {
        return fields.getString("supplementText");
    }

    /** Whether the reminder is still to be shown; kept in the order data. */
    public void setNeedRemind(boolean needRemind) {
        fields.put("needRemind", needRemind);
    }

    /** Whether the buyer confirmed the address; kept in the order data. */
    public void setConfirmed(boolean confirmed) {
        fields.put("confirmed", confirmed);
    }

    /** Whether the address must be completed before the order can go on. */
    public boolean needsSupplement() {
        return fields.getBooleanValue("needSupplement");
    }
}
