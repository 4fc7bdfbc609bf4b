package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled choice of one option (fields: title, warning, url, options, selectedId). The chosen id
 * goes with the order.
 */
public abstract class SelectBaseComponent<E extends SelectOption> extends Component {

    public SelectBaseComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    protected abstract E parseOption(JSONObject data);

    public String getTitle() {
        return fields.getString("title");
    }

    /** A warning about the choice; may be empty. */
    public String getWarning() {
        return fields.getString("warning");
    }

    /** The page that explains the choice; empty when there is none. */
    public String getUrl() {
        return fields.getString("url");
    }

    public List<E> getOptions() {
        List<E> options = new ArrayList<E>();
        JSONArray array = fields.getJSONArray("options");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject option = array.getJSONObject(i);
                if (option != null) {
                    options.add(parseOption(option));
                }
            }
        }
        return options;
    }

    public String getSelectedId() {
        return fields.getString("selectedId");
    }

    /** Chooses the option; a new choice is announced to the engine, which redraws or adjusts the order. */
    public void setSelectedId(String id) {
        boolean changed = id == null ? getSelectedId() != null : !id.equals(getSelectedId());
        fields.put("selectedId", id);
        if (changed) {
            postSetNotification();
            notifyLinkageDelegate();
        }
    }

    /** The chosen option; null while none is chosen. */
    public E getSelectedOption() {
        String id = getSelectedId();
        if (id == null) {
            return null;
        }
        for (E option : getOptions()) {
            if (id.equals(option.getId())) {
                return option;
            }
        }
        return null;
    }
}
