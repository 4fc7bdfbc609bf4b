package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled choice of several options in groups (fields: title; groups, each {"options"};
 * selectedValues, the values chosen; desc, the chosen options as shown, absent while none is
 * chosen). The chosen values go with the order.
 */
public class MultiSelectComponent extends Component {

    public MultiSelectComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** The chosen options as shown; null while none is chosen. */
    public String getDesc() {
        return fields.getString("desc");
    }

    public List<MultiSelectGroup> getGroups() {
        List<MultiSelectGroup> groups = new ArrayList<MultiSelectGroup>();
        JSONArray array = fields.getJSONArray("groups");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject group = array.getJSONObject(i);
                if (group != null) {
                    groups.add(new MultiSelectGroup(group));
                }
            }
        }
        return groups;
    }

    /**
     * The choice after tapping the option with this value: the value is taken out of the current
     * choice when it is in it, else added. With no value it gives the stored choice.
     */
    public List<String> select(String value, List<String> current) {
        List<String> selected = new ArrayList<String>();
        if (value == null) {
            JSONArray stored = fields.getJSONArray("selectedValues");
            if (stored != null) {
                for (int i = 0; i < stored.size(); i++) {
                    selected.add(stored.getString(i));
                }
            }
            return selected;
        }
        if (current != null) {
            selected.addAll(current);
        }
        if (!selected.remove(value)) {
            selected.add(value);
        }
        return selected;
    }

    /**
     * Keeps the choice, and shows the chosen options' names joined by commas; the engine then
     * redraws or adjusts the order.
     */
    public void setSelected(List<String> values) {
        JSONArray stored = new JSONArray();
        StringBuilder desc = new StringBuilder();
        for (MultiSelectGroup group : getGroups()) {
            for (SelectOption option : group.getOptions()) {
                if (values != null && values.contains(option.getValue())) {
                    stored.add(option.getValue());
                    if (desc.length() > 0) {
                        desc.append('\uff0c');
                    }
                    desc.append(option.getName());
                }
            }
        }
        fields.put("selectedValues", stored);
        if (desc.length() > 0) {
            fields.put("desc", desc.toString());
        } else {
            fields.remove("desc");
        }
        postSetNotification();
        notifyLinkageDelegate();
    }
}
