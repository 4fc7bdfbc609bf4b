/*
 * Reads an API name and its version from the event JSON, after the base class has read its type
 * and params. Both are cleared first, so a failed read leaves them null.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class MtopEvent extends BaseEvent{
	private String v;
	private String api;
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		v = null;
		api = null;
		try {
			v = json.getString("v");
			api = json.getString("api");
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	public String getV() {
		return v;
	}
	public String getApi() {
		return api;
	}
}
