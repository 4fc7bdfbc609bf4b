package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.List;

/**
 * Binds a view's tap to events: each tap posts them, in order, to the page's event centre.
 */
public class EventUtils {

    public static void bindEvents(final Context context, View view, final List<Event> events) {
        if (view == null || events == null || events.isEmpty()) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Event event : events) {
                    EventCenterCluster.post(context, event);
                }
            }
        });
    }
}
