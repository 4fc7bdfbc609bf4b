/*
 * Builds a lookup of events by id from a JSON object whose keys are event ids and whose values are
 * event definitions. parseTemplate reads the version "v" and the "templates" object. setTemplates
 * keeps the raw JSON and rebuilds the map from it at the same time, so getEvent and getEventMap
 * always reflect the latest templates.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.Templates;
import com.taobao.order.template.event.helper.EventFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class EventTemplate extends Templates{
	private JSONObject templates;
	private Map<String, BaseEvent> eventMap;
	
	public JSONObject getTemplates() {
		return templates;
	}

	public void setTemplates(JSONObject templates) {
		this.templates = templates;
		this.eventMap = parseEvents(templates);
	}
	
	public Map<String, BaseEvent> getEventMap(){
		return eventMap;
	}
	
	/**
	 * Returns null both for an unknown id and when no templates have been set.
	 */
	public BaseEvent getEvent(String uid){
		return eventMap != null ? eventMap.get(uid) : null;
	}
	
	/**
	 * Entries whose type the factory cannot build are left out of the map. If a value is not a
	 * JSON object or an error occurs, the ids already added are kept.
	 */
	private Map<String, BaseEvent> parseEvents(JSONObject events){
		if(events == null)
			return null;
		
		Map<String, BaseEvent> eventMap = new HashMap<String, BaseEvent>();
		try {
			Set<String> eventIds = events.keySet();
			for(String id : eventIds){
				JSONObject json = events.getJSONObject(id);
				BaseEvent event = EventFactory.makeEvent(json);
				if(id != null && event != null){
					// makeEvent has already read this JSON; this call reads it again into the same
					// object.
					event.readFromJson(json);
					eventMap.put(id, event);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventMap;
	}
	
	/**
	 * If reading throws, an EventTemplate is still returned, possibly without version or events.
	 */
	public static Templates parseTemplate(JSONObject templateJson){
		if(templateJson == null)
			return null;
		
		EventTemplate template = new EventTemplate();
		try {
			template.v = templateJson.getString("v");
			template.setTemplates(templateJson.getJSONObject("templates"));
		} catch (Exception e){
			e.printStackTrace();
		}
		return template;
	}
}
