/*
 * Exposes an order info component's label list and its isB2C flag, bound once from the "fields"
 * object into a cached OrderInfoField bean.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

public class OrderInfoComponent extends Component {

    private OrderInfoField mOrderInfoField;

    public OrderInfoComponent(JSONObject component) {
        super(component);
    }

    public OrderInfoField getOrderInfoField() {
        if (mOrderInfoField == null) {
            mOrderInfoField = mData.getObject("fields", OrderInfoField.class);
        }
        return mOrderInfoField;
    }

    /**
     * Returns the list bound from the "labels" key, or null when fields are missing.
     */
    public List<LabelDesc> getExtraPayInfos() {
        return getOrderInfoField() == null ? null : mOrderInfoField.labels;
    }

    /**
     * Reads false both when fields are missing and when "isB2C" is absent, since the bean field is
     * a primitive boolean.
     */
    public boolean isB2C(){
        return getOrderInfoField() == null ? false :mOrderInfoField.isB2C;
    }

    public static class OrderInfoField {

        @JSONField(name = "labels")
        public List<LabelDesc> labels;

        @JSONField(name = "isB2C")
        public boolean isB2C;
    }

}
