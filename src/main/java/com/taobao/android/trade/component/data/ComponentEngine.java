package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a page protocol ({"data": {key: component JSON}, ...}) into components, and writes them
 * back for a submit or for refreshing one component.
 */
public class ComponentEngine {

    private final ComponentLifeCycle lifeCycle;
    private JSONObject protocol = new JSONObject();
    private final Map<String, Component> components = new LinkedHashMap<String, Component>();

    public ComponentEngine(ComponentLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /**
     * Parses the protocol: each entry of "data" becomes a component, made by the life cycle
     * (or a plain Component when it makes none). Returns the components in protocol order.
     */
    public List<Component> parseComponents(JSONObject json) {
        List<Component> result = new ArrayList<Component>();
        if (json == null) {
            return result;
        }
        if (lifeCycle != null) {
            lifeCycle.onCreateStart(this);
        }
        protocol = json;
        components.clear();
        JSONObject data = json.getJSONObject("data");
        if (data != null) {
            for (String key : data.keySet()) {
                JSONObject item = data.getJSONObject(key);
                if (item == null) {
                    continue;
                }
                Component component = lifeCycle != null ? lifeCycle.onMakingComponent(item, this) : null;
                if (component == null) {
                    component = new Component(item, this);
                }
                components.put(key, component);
                result.add(component);
            }
        }
        if (lifeCycle != null) {
            lifeCycle.onCreateFinish(this);
        }
        return result;
    }

    /**
     * The protocol with each component's current data, for a submit.
     */
    public JSONObject toSubmitData() {
        JSONObject result = new JSONObject();
        for (String key : protocol.keySet()) {
            if (!"data".equals(key)) {
                result.put(key, protocol.get(key));
            }
        }
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Component> entry : components.entrySet()) {
            data.put(entry.getKey(), entry.getValue().getData());
        }
        result.put("data", data);
        return result;
    }

    /**
     * The protocol for refreshing one changed component: the submit data, naming the component
     * that changed as "operator".
     */
    public JSONObject toAdjustData(Component component) {
        if (lifeCycle != null) {
            lifeCycle.onAdjustStart(this);
        }
        JSONObject result = toSubmitData();
        if (component != null) {
            for (Map.Entry<String, Component> entry : components.entrySet()) {
                if (entry.getValue() == component) {
                    result.put("operator", entry.getKey());
                }
            }
        }
        if (lifeCycle != null) {
            lifeCycle.onAdjustFinish(this);
        }
        return result;
    }
}
