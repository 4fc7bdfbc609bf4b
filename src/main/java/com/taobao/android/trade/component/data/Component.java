package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONObject;

/**
 * One component of a page protocol: its JSON holds "type", "tag", "id" and a "fields" object.
 */
public class Component {

    protected JSONObject data;
    protected JSONObject fields;
    protected ComponentEngine engine;

    public Component(JSONObject data, ComponentEngine engine) {
        this.data = data != null ? data : new JSONObject();
        this.engine = engine;
        JSONObject f = this.data.getJSONObject("fields");
        if (f == null) {
            f = new JSONObject();
            this.data.put("fields", f);
        }
        this.fields = f;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getFields() {
        return fields;
    }

    public String getType() {
        return data.getString("type");
    }

    public String getTag() {
        return data.getString("tag");
    }

    public String getId() {
        return data.getString("id");
    }

    /**
     * The key of the component in the protocol's "data" object: tag and id joined by "_".
     */
    public String getKey() {
        return getTag() + "_" + getId();
    }
}
