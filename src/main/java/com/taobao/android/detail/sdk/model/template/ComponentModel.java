/*
 * Builds a component tree from JSON, taking model, filter, actions, style and children from a rule
 * that the ComponentFilter looks up by key and rule id. The constructor first parses children from
 * the data, then loadRule may replace them with the rule's children. updateRule reloads the fields
 * with another rule id.
 */
package com.taobao.android.detail.sdk.model.template;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentFilter;
import unnamed.ComponentModelConverter;
import unnamed.JsonUtils;

public class ComponentModel implements Serializable {
    public String componentId;
    public String key;
    public String ruleId;

    public JSONObject model;
    public String filter;
    public List<ActionModel> actions;
    public String style;
    /** an app page that opens in place of this component (ProtocolManager) */
    public String protocol;

    public List<ComponentModel> children;

    private ComponentFilter ruleProvider;

    /**
     * Both arguments are required, and a null one throws IllegalArgumentException.
     */
    public ComponentModel(JSONObject data, ComponentFilter ruleProvider) {
        if (data == null || ruleProvider == null) {
            throw new IllegalArgumentException();
        }
        this.ruleProvider = ruleProvider;
        this.componentId = data.getString("ID");
        this.key = data.getString("key");
        this.ruleId = data.getString("ruleId");
        this.protocol = data.getString("protocol");
        this.children = parseChildren(data.getJSONArray("children"), ruleProvider);
        // Runs last because the lookup needs key, and a found rule overwrites the children parsed
        // just above.
        loadRule(ruleId);
    }

    public void updateRule(String ruleId) {
        // An empty or null id leaves the current rule fields unchanged.
        if (!TextUtils.isEmpty(ruleId)) {
            loadRule(ruleId);
        }
    }

    private void loadRule(String ruleId) {
        RuleModel rule = ruleProvider.getRule(key, ruleId);
        if (rule != null) {
            // Empty model text gives null instead of being parsed.
            model = TextUtils.isEmpty(rule.model) ? null : JSONObject.parseObject(rule.model);
            filter = rule.filter;
            actions = parseActions(rule);
            style = rule.style;
            children = parseChildren(rule.children, ruleProvider);
        }
    }

    private List<ActionModel> parseActions(RuleModel rule) {
        List<String> actionIds = rule.actions;
        if (actionIds == null) {
            // Missing action ids give null, not an empty list.
            return null;
        }
        List<ActionModel> actions = new ArrayList<>(actionIds.size());
        for (String actionId : actionIds) {
            // Each id is resolved through the provider, so the list keeps the ids' order and
            // count.
            actions.add(ruleProvider.getAction(actionId));
        }
        return actions;
    }

    private List<ComponentModel> parseChildren(JSONArray childrenArray, ComponentFilter ruleProvider) {
        return JsonUtils.convertArray(childrenArray, new ComponentModelConverter(this, ruleProvider));
    }
}
