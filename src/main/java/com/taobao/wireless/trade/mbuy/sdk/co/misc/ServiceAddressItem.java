package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

/**
 * One installation service of the ordered items, shown by its picture in the installation
 * address panel: {"pic": image url}.
 */
public class ServiceAddressItem {

    protected JSONObject data;

    public ServiceAddressItem(JSONObject data) {
        this.data = data;
    }

    /** The picture; may be empty. */
    public String getPic() {
        return data.getString("pic");
    }
}
