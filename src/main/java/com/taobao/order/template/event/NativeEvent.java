/*
 * Copies every key of the event JSON except eventType, params and nextEventId into an unparsed
 * response map. It also stores the id of the event to run next.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Set;

public class NativeEvent extends BaseEvent{
	/**
	 * 内容是不定的json结果，并不需要解析
	 */
	private HashMap<String, Object> nativeResponse;
	private String nextEventId;

	public HashMap<String, Object> getNativeResponse() {
		return nativeResponse;
	}
	
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		// A new map on each read keeps keys from an earlier read from carrying over. If reading
		// throws, the keys copied so far stay in the map.
		nativeResponse = new HashMap<String, Object>();
		nextEventId = null;

		try {
			nextEventId = json.getString("nextEventId");
			Set<String> keys = json.keySet();
			for(String key : keys){
				if("eventType".equals(key) || "params".equals(key) || "nextEventId".equals(key)){
					continue;
				}
				nativeResponse.put(key, json.get(key));
			}

		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public String getNextEventId()
	{
		return nextEventId;
	}
}
