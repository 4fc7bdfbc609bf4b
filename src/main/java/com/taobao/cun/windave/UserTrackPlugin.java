/*
 * Lets page JavaScript record a button-click event through the TBS statistics API over the
 * WindVane bridge. execute handles only the "action" action and passes it to action. action parses
 * the JSON params and flattens the optional param object into key=value strings. It then reports
 * success, or reports an error when the JSON is malformed.
 */
package com.taobao.cun.windave;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WindVaneInterface;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数为 JSON：{name: 事件名, param: {key1: value1, key2: value2}}
 *
 */
public class UserTrackPlugin extends WVApiPlugin {

	@Override
	public boolean execute(String action, String params,
			WVCallBackContext callback) {
		boolean ret = false;
		if ("action".equals(action)) {
			ret = true;
			action(params, callback);
		}
		return ret;
	}
	
	@WindVaneInterface
	public final void action(String params, WVCallBackContext callback){
		try {
			JSONObject js = new JSONObject(params);
			// A missing name throws JSONException, which also ends in the error callback.
			String name = js.getString("name");
			JSONObject param = js.optJSONObject("param");
			if(param != null && param.length() > 0){
				Iterator<String> it = param.keys();
				List<String> l = new ArrayList<String>(param.length());
				// The do-while reads a key before testing hasNext, which is sound only because the
				// length check above ensures at least one key; for example {"a":"x"} yields
				// ["a=x"].
				do{
					String key = it.next();
					String value = param.getString(key);
					l.add(key + "=" + value);
				}while(it.hasNext());
				TBS.Adv.ctrlClicked(CT.Button, name, l.toArray(new String[0]));
			}else{
				TBS.Adv.ctrlClicked(CT.Button, name);
			}
			
			
			callback.success();
		} catch (JSONException e) {
			callback.error("param is not json object");
		}
		
	}

}
