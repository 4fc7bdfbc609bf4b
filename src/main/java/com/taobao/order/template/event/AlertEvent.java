/*
 * Reads an alert's title, message and the id of a follow-up event from the event JSON. The base
 * class reads the type and params first.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

@SuppressWarnings("unused")
public class AlertEvent extends BaseEvent{
	private String title;
	private String msg;
	private String nextEventId;
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		// A failed read here does not clear the fields first, so they keep any values from an
		// earlier read.
		try{
			nextEventId = json.getString("nextEventId");
			msg = json.getString("msg");
			title = json.getString("title");
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	public String getNextEventId() {
		return nextEventId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getMsg() {
		return msg;
	}
}
