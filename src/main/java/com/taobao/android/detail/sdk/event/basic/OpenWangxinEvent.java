/*
 * Builds a chat event with fixed id 20013 from the urlParams object of a JSON argument, reading
 * nick, itemid, shopId and saleCount with nulls turned into empty strings. getParam returns null,
 * so handlers read chatParams directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.params.WangxinChatParams;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.trade.event.Event;

public class OpenWangxinEvent implements Event {
    public WangxinChatParams chatParams;
    
    public OpenWangxinEvent(JSONObject params) {
        // Without params or a urlParams key, chatParams stays null.
        if (params != null && params.containsKey("urlParams")) {
            JSONObject json = params.getJSONObject("urlParams"); 
            String userId = DetailModelUtils.nullToEmpty(json.getString("nick"));
            String itemId = DetailModelUtils.nullToEmpty(json.getString("itemid"));
            String shopId = DetailModelUtils.nullToEmpty(json.getString("shopId"));
            String saleCount = DetailModelUtils.nullToEmpty(json.getString("saleCount"));
            
            chatParams = new WangxinChatParams(userId, itemId, shopId);
            try {
                // An empty or non-numeric saleCount is ignored, leaving the value
                // WangxinChatParams itself set.
                chatParams.saleCount = Integer.parseInt(saleCount);
            } catch (Exception e) {
                // 销量不是数字时忽略
            }
        }
    }

    @Override
    public int getEventId() {
        return 20013;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
