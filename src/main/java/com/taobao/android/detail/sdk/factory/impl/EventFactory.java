/*
 * Turns a template ActionModel into an Event by rebuilding it as an ActionVO for EventMapper. The
 * key is passed on as it is, and each non-null parameter becomes a string. The node data is not
 * consulted, so the event depends on the action alone.
 */
package com.taobao.android.detail.sdk.factory.impl;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventMapper;
import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;
import com.taobao.detail.domain.template.android.ActionVO;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的动作工厂：模板动作交给 EventMapper（打开链接、返回、分享、尺码表），参数按字符串传过去。
 */
public class EventFactory implements IEventFactory {

    @Override
    public Event createEvent(ActionModel actionModel, NodeBundle nodeBundle) {
        // A null action gives no event; EventMapper is not called.
        if (actionModel == null) {
            return null;
        }
        ActionVO action = new ActionVO();
        action.key = actionModel.key;
        action.params = new HashMap<>();
        // Read from a new ActionModel built from the given one; a null paramsJson leaves params
        // empty but not null.
        JSONObject params = new ActionModel(actionModel).paramsJson;
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped and the others become strings; for example, the number 3
                // becomes "3" and a nested JSON object becomes its JSON text.
                if (entry.getValue() != null) {
                    action.params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Whether the key is known is left to EventMapper.
        return EventMapper.create(action);
    }
}
