/*
 * Exposes the trade actions an order allows as a list of strings, plus two raw JSON objects
 * holding extra data and per-action URL data. The "fields" object is bound once into an
 * OrderOpField bean and cached. Each getter returns null when that object is missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

/**
 * 详情交易动作组件
 */

public class OrderOpComponent extends Component {

    private OrderOpField              mOrderOpField;

    public OrderOpComponent() {

    }

    public OrderOpComponent(JSONObject component) {
        super(component);
    }

    public OrderOpField getOrderOpField() {
        if (mOrderOpField == null) {
            mOrderOpField = mData.getObject("fields", OrderOpField.class);
        }
        return mOrderOpField;
    }

    /**
     * 可操作的交易动作
     */
    public List<String> getOrderOperate() {
        // The list holds whatever strings the "values" key carries, in the order they were sent.
        return getOrderOpField() == null ? null : mOrderOpField.values;
    }

    /**
     * 额外信息
     */
    public JSONObject getExtraInfo() {
        return getOrderOpField() == null ? null : mOrderOpField.extra;
    }

    /**
     * 操作对应的url信息
     */
    public JSONObject getExtraUrl() {
        return getOrderOpField() == null ? null : mOrderOpField.extraUrl;
    }

    /**
     * "extra" and "extraUrl" stay as JSONObject rather than typed beans, so callers read their
     * keys directly.
     */
    public static class OrderOpField {

        @JSONField(name = "values")
        public List<String> values;

        @JSONField(name = "extra")
        public JSONObject extra;

        @JSONField(name = "extraUrl")
        public JSONObject extraUrl;
    }
}
