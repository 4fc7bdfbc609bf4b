/*
 * Builds a tracking event with fixed id 20019 from JSON, copying trackName and trackNamePre with
 * nulls turned into empty strings. Each trackParams value is resolved as an expression against the
 * node bundle's JSON before it is stored, and getParam returns the event itself, so handlers read
 * its public fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

/**
 * 用户埋点操作
 *
 */
public class UserTrackEvent implements Event {

    /**
     * 埋点名字
     */
    public String trackName;
    
    /**
     * 埋点名字前缀
     */
    public String trackNamePrefix;
    
    /**
     * 埋点参数
     */
    public Map<String, String> trackParams;

    public UserTrackEvent(JSONObject params, final NodeBundle nodeBundle) {
        // A null params object leaves all three fields null.
        if (params != null) {
            this.trackName = DetailModelUtils.nullToEmpty(params.getString("trackName"));
            this.trackNamePrefix = DetailModelUtils.nullToEmpty(params.getString("trackNamePre"));
            this.trackParams =
                    DetailModelUtils.convertMap(params.getJSONObject("trackParams"),
                            new EntryConverter() {
                                @Override
                                public Object convert(Object value) {
                                    return evaluateValue(value);
                                }

                                public String evaluateValue(Object value) {
                                    // nodeBundle is read inside this anonymous converter, which is
                                    // why the constructor declares it final.
                                    return (String) ExpressionUtils.resolve(
                                            nodeBundle.json, value);
                                }
                            });
        }
    }

    @Override
    public int getEventId() {
        return 20019;
    }

    @Override
    public Object getParam() {
        // Returning this rather than one field lets handlers reach trackName, trackNamePrefix and
        // trackParams together.
        return this;
    }
}
