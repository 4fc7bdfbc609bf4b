/*
 * Reads a toast's message text from the event JSON, after the base class has read its type and
 * params.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class ToastEvent extends BaseEvent{
	private String msg;
	@Override
	public void readFromJson(JSONObject json){
		super.readFromJson(json);
		try{
			msg = json.getString("msg");
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public String getMsg() {
		return msg;
	}
	
}
