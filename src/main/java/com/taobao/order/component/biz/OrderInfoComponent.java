/*
 * Reads order information from the component's "fields" JSON, bound once into OrderInfoField: a
 * list of label entries and a B2C flag.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         订单信息 orderInfo
 *         
 */
public class OrderInfoComponent extends Component {

    public static class OrderInfoField {
        public List<LabelDesc> labels;
        public boolean isB2C;
    }

    private OrderInfoField orderInfoField;

    public OrderInfoComponent(JSONObject data) {
        super(data);
    }

    public OrderInfoField getOrderInfoField() {
        if (orderInfoField == null) {
            orderInfoField = data.getObject("fields", OrderInfoField.class);
        }
        return orderInfoField;
    }

    /**
     * Returns the labels list from the binding, or null when nothing is bound. isB2C falls back to
     * false in the same way.
     */
    public List<LabelDesc> getExtraPayInfos() {
        return getOrderInfoField() == null ? null : orderInfoField.labels;
    }

    public boolean isB2C() {
        return getOrderInfoField() != null && orderInfoField.isB2C;
    }

}
