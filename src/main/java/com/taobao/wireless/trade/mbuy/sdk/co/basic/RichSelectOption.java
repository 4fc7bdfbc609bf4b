package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An option with notes under it, which may be stressed or not available: {"id", "name", "value",
 * "tips": [...], "disabled", "highlight"}.
 */
public class RichSelectOption extends SelectOption {

    public RichSelectOption(JSONObject data) {
        super(data);
    }

    /** The note lines; empty when there are none. */
    public List<String> getTips() {
        List<String> tips = new ArrayList<String>();
        JSONArray array = data.getJSONArray("tips");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                tips.add(array.getString(i));
            }
        }
        return tips;
    }

    public boolean isDisabled() {
        return data.getBooleanValue("disabled");
    }

    public boolean isHighlight() {
        return data.getBooleanValue("highlight");
    }
}
