/*
 * Reads the event's "url" into a public field, after the base class has read its type and params.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

@SuppressWarnings("unused")
public class CurrentViewUrlEvent extends BaseEvent{
	public String url;
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try{
			this.url = json.getString("url");
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
