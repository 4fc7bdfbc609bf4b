package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.detail.domain.template.android.ActionVO;

import java.util.ArrayList;

/**
 * Binds a description component's template actions to a view: a tap makes the first action's
 * event through the page's event factories and posts it to the page's event center.
 */
public class ActionBuilder {

    public static void bindActions(final Context context, View view, ArrayList<ActionVO> actions) {
        if (view == null || actions == null || actions.isEmpty()) {
            return;
        }
        final ActionVO action = actions.get(0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject data = new JSONObject();
                data.put("key", action.key);
                data.put("params", action.params == null ? null : JSON.toJSONString(action.params));
                Event event = EventFactoryManager.getInstance().createEvent(new ActionModel(new ActionModel(data)), null);
                if (event != null) {
                    EventCenterCluster.post(context, event);
                }
            }
        });
    }
}
