/*
 * Template response whose "templates" object maps event ids to event definitions. parseTemplate
 * reads the version and the modified flag, then setTemplates turns each entry into a BaseEvent
 * subclass via EventFactory and fills it with readFromJson. Callers then look events up by id with
 * getEvent, and the raw JSON stays available through getTemplates.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.template.Templates;
import com.taobao.order.sdk.template.event.helper.EventFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 返回的事件模板，使用 JSONObject 表示
 */

public class EventTemplate extends Templates {

    private final static String JSON_KEY_TEMPLATES = "templates";

    public JSONObject getTemplates() {
        return templates;
    }

    /**
     * The event map is rebuilt on every call, so it always matches the JSON last set; a null
     * object gives a null map.
     */
    public void setTemplates(JSONObject templates) {
        this.templates = templates;
        mEventMap = parseEvents(templates);
    }

    private JSONObject templates;

    public Map<String, BaseEvent> getEventMap() {
        return mEventMap;
    }

    /**
     * Returns null both when no templates were set and when the id is unknown.
     */
    public BaseEvent getEvent(String eventId) {
        return mEventMap != null ? mEventMap.get(eventId) : null;
    }

    private Map<String, BaseEvent> mEventMap;

    private Map<String, BaseEvent> parseEvents( JSONObject events) {
        if(events == null)
            return null;

        Map<String, BaseEvent> eventMap = new HashMap<String, BaseEvent>();
        try {
            Iterator<String> iter = events.keySet().iterator();
            while(iter.hasNext()) {
                String key = iter.next();
                // Each value under an id must itself be an object; the factory picks the event
                // class, and readFromJson then fills that instance from the same JSON.
                JSONObject eventJson = events.getJSONObject(key);
                BaseEvent event = EventFactory.makeEvent(eventJson);
                // Entries the factory cannot map to an event are skipped, so the map may hold
                // fewer ids than the JSON.
                if(key != null && event != null) {
                    event.readFromJson(eventJson);
                    eventMap.put(key, event);
                }
            }
        } catch (Exception e) {
            // An exception stops parsing, but ids already added are kept in the returned map.
            e.printStackTrace();
        }
        return eventMap;
    }

    /**
     * 创建 EventTemplate 对象
     */
    public static Templates parseTemplate(JSONObject json) {
        if(json == null)
            return null;
        // A template object is returned even if reading fails partway; fields not reached stay at
        // their defaults.
        EventTemplate template = new EventTemplate();
        try {
            template.v = json.getString(Templates.JSON_KEY_V);
            template.modified = json.getBoolean(Templates.JSON_KEY_MODIFIED);
            template.setTemplates(json.getJSONObject(JSON_KEY_TEMPLATES));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }
}
