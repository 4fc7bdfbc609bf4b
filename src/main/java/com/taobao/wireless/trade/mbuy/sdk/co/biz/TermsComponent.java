package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * Terms the buyer agrees to with the order: a title, an addition to it, a check box and the page
 * of the terms (fields: title, appendTitle, checked, url).
 */
public class TermsComponent extends Component {

    public TermsComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** Shown after the title in brackets; may be empty. */
    public String getAppendTitle() {
        return fields.getString("appendTitle");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }

    /** The page of the terms. */
    public String getUrl() {
        return fields.getString("url");
    }
}
