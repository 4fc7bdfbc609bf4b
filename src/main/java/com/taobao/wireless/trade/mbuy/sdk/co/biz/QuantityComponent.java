package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The number of pieces of an item in the order, between its minimum and maximum (fields:
 * quantity, min, max, step).
 */
public class QuantityComponent extends Component {

    public QuantityComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public int getQuantity() {
        return fields.getIntValue("quantity");
    }

    /** The smallest quantity that can be bought; 1 unless the data says otherwise. */
    public int getMinQuantity() {
        return fields.containsKey("min") ? fields.getIntValue("min") : 1;
    }

    /** The largest quantity that can be bought; no limit unless the data gives one. */
    public int getMaxQuantity() {
        return fields.containsKey("max") ? fields.getIntValue("max") : Integer.MAX_VALUE;
    }

    /** The same limit as getMaxQuantity, under the name the quantity dialog reads. */
    public int getMax() {
        return getMaxQuantity();
    }

    /** How much one tap on plus or minus changes the quantity; 1 unless the data says otherwise. */
    public int getStep() {
        return fields.containsKey("step") ? fields.getIntValue("step") : 1;
    }

    /** A changed quantity goes with the next request, and the engine redraws or adjusts the order. */
    public void setQuantity(int quantity) {
        fields.put("quantity", quantity);
        postSetNotification();
        notifyLinkageDelegate();
    }

    public void increase() {
        if (getQuantity() > getMaxQuantity() - getStep()) {
            return;
        }
        setQuantity(getQuantity() + getStep());
    }

    public void decrease() {
        setQuantity(Math.max(getMinQuantity(), getQuantity() - getStep()));
    }
}
