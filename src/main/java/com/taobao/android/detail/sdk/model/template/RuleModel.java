/*
 * Reads a rule from JSON, keeping filter and model as raw text, normalizing style, keeping
 * children as a JSONArray and converting action ids to strings.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.RuleIdConverter;

public class RuleModel implements Serializable{
    public String filter;
    public String model;
    public List<String> actions;

    public String style;
    /**
     * Left unparsed so ComponentModel can build child components from it with its own provider.
     */
    public JSONArray children;

    public RuleModel(JSONObject data) {
        this.filter = data.getString("filter");
        this.model = data.getString("model");
        this.actions = parseActions(data.getJSONArray("actions"));
        this.style = JsonUtils.normalizeString(data.getString("style"));
        this.children = data.getJSONArray("children");
    }

    private List<String> parseActions(JSONArray ruleActions) {
        return JsonUtils.convertArray(ruleActions, new RuleIdConverter(this));
    }

}
