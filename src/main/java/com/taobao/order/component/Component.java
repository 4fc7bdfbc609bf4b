/*
 * Wraps one JSON node of an order page: data keeps the whole node, fields keeps its "fields"
 * object, and type keeps the lookup of its "type" string. Id, tag, the local flag and the derived
 * key and index are read from data on each call. The JSON constructor and reload share load, so a
 * reload replaces all three parsed values together.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;

public class Component {
    private String orderId;
    public JSONObject data;
    public JSONObject fields;
    protected ComponentType type;

    /**
     * An empty fields object is created here, but data and type stay null.
     */
    public Component() {
        fields = new JSONObject();
    }

    public Component(JSONObject jsonObject) {
        load(jsonObject);
    }

    public void reload(JSONObject jsonObject) {
        load(jsonObject);
    }

    private void load(JSONObject jsonObject) {
        // A null node is ignored, so reload(null) keeps the previous contents; fields is null when
        // the node has no "fields" object.
        if (jsonObject != null) {
            data = jsonObject;
            fields = data.getJSONObject("fields");
            type = ComponentType.getComponentTypeByDesc(data.getString("type"));
        }
    }

    public JSONObject getFields() {
        return fields;
    }

    public String getId() {
        return data.getString("id");
    }

    public boolean isLocal() {
        Boolean local = data.getBoolean("local");
        // A missing "local" entry counts as false.
        return local == null ? false : local;
    }

    public String getKey() {
        String key = null;
        String tag = getTag();
        String id = getId();
        if (tag != null && id != null) {
            // For example, tag "item" and id "5" give "item_5"; if either is missing, the key is
            // null.
            key = tag + "_" + id;
        }
        return key;
    }

    public String getTag() {
        return data != null ? data.getString("tag") : "unknown";
    }

    public ComponentTag getComponentTag() {
        return ComponentTag.getComponentTagByDesc(getTag());
    }

    public ComponentType getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public JSONObject getData() {
        return data;
    }

    public int getIndex() {
        String id = getId();
        // Takes the number after the first underscore, minus one: "item_3" yields 2, while
        // "item_x", "a_b_2" or an id without an underscore all yield 0.
        int pos = id.indexOf('_');
        if (pos >= 0) {
            try {
                String indexStr = id.substring(pos + 1);
                int index = Integer.parseInt(indexStr);
                return index - 1;
            } catch (Exception e) {
            }
        }
        return 0;
    }

    public static class LabelDesc {
        public String value;
        public String name;
        public String desc;
        public boolean highLight;
        public boolean copy;

        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
