package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A choice of one option with notes, shown in its own panel (fields besides the plain choice's:
 * icon, desc, infoUrl, defaultTitle).
 */
public class RichSelectComponent extends SelectBaseComponent<RichSelectOption> {

    public RichSelectComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    @Override
    protected RichSelectOption parseOption(JSONObject data) {
        return new RichSelectOption(data);
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return fields.getString("icon");
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    /** The page that explains the choice; may be empty. */
    public String getInfoUrl() {
        return fields.getString("infoUrl");
    }

    /** The panel's title when the component has none. */
    public String getDefaultTitle() {
        return fields.getString("defaultTitle");
    }

    /** Chooses the option that sends this value. */
    public void select(String value) {
        for (RichSelectOption option : getOptions()) {
            if (value != null && value.equals(option.getValue())) {
                setSelectedId(option.getId());
                return;
            }
        }
    }
}
