/*
 * Turns a JSON object into a concrete event object, choosing the subclass from its event type
 * string and then letting that object read the rest of the JSON itself. Input that is null, has an
 * unhandled type, or throws during parsing gives null or a partly filled event rather than an
 * exception.
 */
package com.taobao.order.sdk.template.event.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.template.event.AlertEvent;
import com.taobao.order.sdk.template.event.BaseEvent;
import com.taobao.order.sdk.template.event.CurrentViewUrlEvent;
import com.taobao.order.sdk.template.event.EventType;
import com.taobao.order.sdk.template.event.MtopEvent;
import com.taobao.order.sdk.template.event.NativeEvent;
import com.taobao.order.sdk.template.event.ToastEvent;
import com.taobao.order.sdk.template.event.UrlEvent;
import com.taobao.order.sdk.template.event.json.JsonKeyConstants;

public class EventFactory {
    /**
     * Returns null for null JSON or a type with no matching case. readFromJson runs only after a
     * subclass is picked, so each subclass parses its own fields.
     */
    public static BaseEvent makeEvent(JSONObject json) {
        BaseEvent event = null;
        if (json != null) {
            try {
                String eventTypeStr = json.getString(JsonKeyConstants.JSON_KEY_EVENT_TYPE);
                EventType eventType = EventType.getEventType(eventTypeStr);
                // If getEventType returns null, switching on it throws NullPointerException, which
                // the catch below absorbs, and the method returns null.
                switch (eventType) {
                    case URL:
                        // URL and NATIVEURL build the same class and differ only in the
                        // constructor flag, true for URL and false for NATIVEURL.
                        event = new UrlEvent(true);
                        break;
                    case NATIVEURL:
                        event = new UrlEvent(false);
                        break;
                    case MTOP:
                        event = new MtopEvent();
                        break;
                    case ALERT:
                        event = new AlertEvent();
                        break;
                    case TOAST:
                        event = new ToastEvent();
                        break;
                    case NATIVE:
                        event = new NativeEvent();
                        break;

                    case CURRENT_VIEW_URL:
                        event = new CurrentViewUrlEvent();
                        break;
                    default:
                        break;
                }
                if (event != null) {
                    event.readFromJson(json);
                }
            } catch (Exception e) {
                // A failure inside readFromJson is caught here too, but event is already assigned,
                // so the caller gets that partly read object, not null.
                e.printStackTrace();
            }
        }
        return event;
    }
}
