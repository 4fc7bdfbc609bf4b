package com.taobao.wireless.trade.mbuy.sdk.co;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * One component of an order as the order data describes it: {"type", "tag", "id", "status",
 * "fields": {...}, "render": {...}}. Business components read their values from fields;
 * the screens lay them out by type and tag. Components made by the screens themselves (lines,
 * synthetic items) have no data.
 */
public class Component {

    protected JSONObject data;

    protected JSONObject fields;

    protected ComponentType type;

    protected ComponentStatus status = ComponentStatus.NORMAL;

    protected Component parent;

    protected BuyEngine engine;

    /** What the screen keeps with the component (the template descriptor of a dynamic row). */
    private Object storage;

    public Component() {
    }

    /**
     * Throws IllegalArgumentException when the JSON or its "fields" object is missing.
     */
    public Component(JSONObject json, BuyEngine engine) {
        this.engine = engine;
        parse(json);
    }

    private void parse(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException();
        }
        JSONObject f = json.getJSONObject("fields");
        if (f == null) {
            throw new IllegalArgumentException();
        }
        data = json;
        fields = f;
        type = ComponentType.fromString(json.getString("type"));
        status = ComponentStatus.fromString(json.getString("status"));
    }

    /**
     * Takes the component's data from a later answer, in the form the constructor reads;
     * subclasses then re-read what they keep from it.
     */
    public void reload(JSONObject json) {
        parse(json);
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getFields() {
        return fields;
    }

    public JSONObject getRender() {
        return data != null ? data.getJSONObject("render") : null;
    }

    public ComponentType getType() {
        return type;
    }

    public String getTag() {
        return data != null ? data.getString("tag") : null;
    }

    public String getId() {
        return data != null ? data.getString("id") : null;
    }

    /**
     * Tag and id joined by an underscore ("address_1"); null when either is missing.
     */
    public String getKey() {
        String tag = getTag();
        String id = getId();
        return tag != null && id != null ? tag + "_" + id : null;
    }

    /**
     * The name under which the component's changes are announced; the key unless a subclass
     * names it otherwise.
     */
    public String getTopic() {
        return getKey();
    }

    public ComponentStatus getStatus() {
        return status;
    }

    public void setStatus(ComponentStatus status) {
        this.status = status;
    }

    public Component getParent() {
        return parent;
    }

    public Object getStorage() {
        return storage;
    }

    public void setStorage(Object storage) {
        this.storage = storage;
    }

    /** Tells the engine that the user changed this component. */
    public void postSetNotification() {
        if (engine != null) {
            engine.postSetNotification(this);
        }
    }

    /** Lets the engine's linkage delegate redraw the screen or adjust the order. */
    public void notifyLinkageDelegate() {
        if (engine != null) {
            engine.notifyLinkageDelegate(this);
        }
    }

    @Override
    public String toString() {
        return "Component [type=" + type + ", tag=" + getTag() + ", id=" + getId() + ", status=" + status + "]";
    }
}
