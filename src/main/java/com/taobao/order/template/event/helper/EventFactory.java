/*
 * Maps the "eventType" string of an event JSON to a concrete BaseEvent subclass and has that
 * object read the JSON. URL and NATIVEURL both create a UrlEvent and differ only in the isH5 flag
 * passed to it. Null JSON, or a type with no case here, gives null. An exception is caught, and
 * whatever event was created by then is returned.
 */
package com.taobao.order.template.event.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.EventType;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;

public class EventFactory {
	public static BaseEvent makeEvent(JSONObject json){
		if(json == null)
			return null;

		BaseEvent event = null;
		try {
			String eventType = json.getString("eventType");
			switch (EventType.getEventType(eventType)) {
			case URL:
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
			// The returned event already holds its parsed fields.
			if(event != null){
				event.readFromJson(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return event;
	}
}
