/*
 * Reads an order's operation list from the component's "fields" JSON, together with three
 * free-form JSON objects: extra data, extra links and extra styles. The entry is bound once into
 * OrderOpField. Each getter returns null when no binding is available.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         订单 操作组件
 *         
 */
public class OrderOpComponent extends Component {
    
    /**
     * The three JSONObject members are kept as raw JSON, so their keys are read by whoever
     * consumes them rather than mapped here.
     */
    public static class OrderOpField {
        public List<String> values;
        public JSONObject extra;
        public JSONObject extraUrl;//额外的链接
        public JSONObject extraStyle;//额外的样式
    }
    
    private OrderOpField orderOpField;
    
    public OrderOpComponent() {
    }
    
    public OrderOpComponent(JSONObject data) {
        super(data);
    }
    
    public OrderOpField getOrderOpField() {
        if (orderOpField == null) {
            orderOpField = data.getObject("fields", OrderOpField.class);
        }
        return orderOpField;
    }
    
    public List<String> getOrderOperate() {
        return getOrderOpField() == null ? null : orderOpField.values;
    }
    
    public JSONObject getExtraInfo() {
        return getOrderOpField() == null ? null : orderOpField.extra;
    }
    
    public JSONObject getExtraUrl() {
        return getOrderOpField() == null ? null : orderOpField.extraUrl;
    }
    
    public JSONObject getExtraStyle() {
        return getOrderOpField() == null ? null : orderOpField.extraStyle;
    }
}
