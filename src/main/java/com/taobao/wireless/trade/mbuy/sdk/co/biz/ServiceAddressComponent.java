package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressItem;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a bought item is installed (fields: options, selectedId, desc, state, and the services
 * that the chosen address has, supportedServices, or lacks, unsupportedServices). The chosen id
 * goes with the order.
 */
public class ServiceAddressComponent extends Component {

    public ServiceAddressComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** Chooses the address with this id; an empty id clears the choice. */
    public void setSelectedId(String id) {
        fields.put("selectedId", id);
    }

    /** What to tell the buyer about the choice; null when nothing. */
    public ServiceAddressState getState() {
        JSONObject state = fields.getJSONObject("state");
        return state != null ? new ServiceAddressState(state) : null;
    }

    /** The description; may be empty. */
    public String getDesc() {
        return fields.getString("desc");
    }

    /** The chosen address; null while none is chosen. */
    public ServiceAddressOption getSelectedOption() {
        String id = getSelectedId();
        if (id == null || id.length() == 0) {
            return null;
        }
        for (ServiceAddressOption option : getOptions()) {
            if (id.equalsIgnoreCase(option.getId())) {
                return option;
            }
        }
        return null;
    }

    /** The id of the chosen address. */
    public String getSelectedId() {
        return fields.getString("selectedId");
    }

    /** The addresses to choose from; empty when there are none. */
    public List<ServiceAddressOption> getOptions() {
        List<ServiceAddressOption> options = new ArrayList<ServiceAddressOption>();
        JSONArray array = fields.getJSONArray("options");
        if (array != null) {
            for (int n = 0; n < array.size(); n++) {
                JSONObject option = array.getJSONObject(n);
                if (option != null) {
                    options.add(new ServiceAddressOption(option));
                }
            }
        }
        return options;
    }

    /** The services that can be installed at the chosen address; null when there are none. */
    public List<ServiceAddressItem> getSupportedServices() {
        return items("supportedServices");
    }

    /** The services that cannot be installed at the chosen address; null when there are none. */
    public List<ServiceAddressItem> getUnsupportedServices() {
        return items("unsupportedServices");
    }

    private List<ServiceAddressItem> items(String key) {
        JSONArray array = fields.getJSONArray(key);
        if (array == null) {
            return null;
        }
        List<ServiceAddressItem> items = new ArrayList<ServiceAddressItem>();
        for (int n = 0; n < array.size(); n++) {
            JSONObject item = array.getJSONObject(n);
            if (item != null) {
                items.add(new ServiceAddressItem(item));
            }
        }
        return items;
    }
}
