/*
 * Holds an action read from JSON as a key and raw params text; the copying constructor parses that
 * text into paramsJson, which stays null for JSON-built actions.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ActionModel implements Serializable {
    public String key;
    public JSONObject paramsJson;
    protected String params;

    public ActionModel(JSONObject data) {
        this.key = data.getString("key");
        this.params = data.getString("params");
    }

    /**
     * A null source leaves every field null.
     */
    public ActionModel(ActionModel action) {
        if (action != null) {
            this.key = action.key;
            this.paramsJson = JSONObject.parseObject(action.params);
        }
    }
}
