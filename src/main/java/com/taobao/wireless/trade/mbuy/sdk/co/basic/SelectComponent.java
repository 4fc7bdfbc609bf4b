/*
 * Makes the shared one-of-many choice read its "options" entries as plain SelectOption objects
 * with id, name and value.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A titled choice of one plain option ({"id", "name"}).
 */
public class SelectComponent extends SelectBaseComponent<SelectOption> {

    public SelectComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    @Override
    protected SelectOption parseOption(JSONObject data) {
        // getOptions calls this once for each non-null entry and wraps that JSON object directly.
        return new SelectOption(data);
    }
}
