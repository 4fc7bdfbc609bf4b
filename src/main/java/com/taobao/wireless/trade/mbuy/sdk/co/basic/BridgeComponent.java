package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A row that opens another page to fill in part of the order (fields: title, subtitle, desc, icon,
 * url: the page, posted with postData).
 */
public class BridgeComponent extends Component {

    public BridgeComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The subtitle; may be empty. */
    public String getSubtitle() {
        return fields.getString("subtitle");
    }

    /** The description shown at the end of the row. */
    public String getDesc() {
        return fields.getString("desc");
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return fields.getString("icon");
    }

    /** Keeps what the bridged page gave back ("info") and has the order adjusted with it. */
    public void setInfo(String info) {
        fields.put("info", info);
        postSetNotification();
        notifyLinkageDelegate();
    }

    /** The page that the row opens; empty when it opens none. */
    public String getUrl() {
        return fields.getString("url");
    }

    /** What is posted to the page. */
    public String getPostData() {
        return fields.getString("postData");
    }
}
