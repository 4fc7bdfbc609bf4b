/*
 * Wraps one group's JSON and builds option objects from its options array on each call.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of options of a multiple choice: {"options": [{"id", "name", "value"}...]}.
 */
public class MultiSelectGroup {

    protected JSONObject data;

    public MultiSelectGroup(JSONObject data) {
        this.data = data;
    }

    /**
     * Builds a new list each time, so adding or removing entries leaves the JSON as it is; a
     * missing array gives an empty list, and null entries are skipped.
     */
    public List<SelectOption> getOptions() {
        List<SelectOption> options = new ArrayList<SelectOption>();
        JSONArray array = data.getJSONArray("options");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject option = array.getJSONObject(i);
                if (option != null) {
                    options.add(new SelectOption(option));
                }
            }
        }
        return options;
    }
}
