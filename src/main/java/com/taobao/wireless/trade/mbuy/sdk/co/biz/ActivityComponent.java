package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A promotion of the order that may come with gifts to choose (fields: title, canSelectGift, desc).
 */
public class ActivityComponent extends Component {

    public ActivityComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String a() {
        return fields.getString("title");
    }

    /**
     * first: whether gifts can be chosen; second: the text shown when they cannot.
     */
    public Pair<Boolean, String> e() {
        return new Pair<Boolean, String>(fields.getBooleanValue("canSelectGift"), fields.getString("desc"));
    }
}
