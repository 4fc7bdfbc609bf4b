/*
 * Wraps the JSON object of one component. Initialisation keeps the raw object, requires its
 * "fields" object and turns the "type" string into a ComponentType once. After that, id, tag, key,
 * local flag and index are read from the raw object on every call. The order id is kept apart from
 * the JSON and is only set by callers.
 */
package com.taobao.order.sdk.component;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 组件基类
 */
public class Component {

    //组件的fields数据
    public JSONObject mFields;
    //组件原始数据
    public JSONObject mData;
    //组件原始类型
    protected ComponentType mType;
    //辅助字段，方便存储组件所属的订单id
    private String mOrderId;

    /**
     * Sets only mFields. mData and mType stay null until reload supplies data, and until then
     * getTag returns "unknown".
     */
    public Component() {
        this.mFields = new JSONObject();
    }

    /**
     * 组件构造函数
     *
     * @param componentData 组件数据
     */
    public Component(JSONObject componentData) {
        init(componentData);
    }

    /**
     * The new object replaces mData, mFields and mType. If "fields" is missing, mData has already
     * been replaced before the exception is thrown.
     */
    public void reload(JSONObject componentData){
        init(componentData);
    }

    private void init(JSONObject componentData) {
        if (componentData == null) {
            throw new IllegalArgumentException();
        }
        mData = componentData;

        JSONObject fields = componentData.getJSONObject("fields");
        if (fields == null) {
            throw new IllegalArgumentException();
        }
        mFields = fields;

        // 赋值mType
        String typeDesc = mData.getString("type");
        // A missing or unrecognised "type" resolves to UNKNOWN rather than null.
        mType = ComponentType.getComponentTypeByDesc(typeDesc);
    }

    public JSONObject getFields() {
        return mFields;
    }

    public String getId() {
        return mData.getString("id");
    }

    public boolean isLocal() {
        Boolean isLocal = mData.getBoolean("local");
        // If "local" is absent, the result is false.
        return isLocal != null? isLocal : false;
    }

    /**
     * A tag of "item" and an id of "3" give "item_3". If either is missing, the key is null.
     */
    public String getKey() {
        String tag = getTag();
        String id = getId();
        String key = (tag == null || id == null) ? null : tag + "_" + id;
        return key;
    }

    public String getTag() {
        return mData != null ? mData.getString("tag") : "unknown";
    }

    public ComponentTag getComponentTag() {
        return ComponentTag.getComponentTagByDesc(getTag());
    }

    public ComponentType getType() {
        return mType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * The text after the first underscore is parsed and one is subtracted, so "item_3" gives 2.
     * "a_b_2", or an id with no underscore, gives 0.
     */
    public int getIndex() {
        String id = getId();
        int index = id.indexOf('_');
        if (index >= 0) {
            try {
                return Integer.parseInt(id.substring(index + 1)) - 1;
            } catch (Exception e) {
                // ignored
            }
        }
        return 0;
    }

    public static class LabelDesc {
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "highLight")
        public boolean highLight;
        @JSONField(name = "copy")
        public boolean copy;
        @JSONField(name = "desc")
        public String desc;

        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
