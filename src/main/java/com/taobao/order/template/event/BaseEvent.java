/*
 * Holds the type and parameter rules shared by every template event, and turns those rules into a
 * key-to-value map when the event fires. readFromJson stores "eventType" and parses the "params"
 * object into EventParam entries. assemblyParams later resolves each entry to one of three
 * sources: a literal, a field of a BasicInfo object, or a field of the model's fields. The model's
 * fields may be a JSONObject or a plain object, and a field may be an array element. Plain objects
 * are read by reflection. Each subclass calls super.readFromJson before reading its own keys.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.event.helper.EventParam;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * event基类
 *
 */
public abstract class BaseEvent {
	private String eventType;
	private JSONObject params;
	
	/**
	 * Parsed form of params; it is null when the JSON has no "params" object.
	 */
	private List<EventParam> eventParams;
	/**
	 * Keeps the raw JSON and its parsed list in step; both are replaced together.
	 */
	private void setParams(JSONObject params){
		this.params = params;
		this.eventParams = parseParams(params);
	}
	
	/**
	 * Entries whose key or value is empty are dropped by EventParam.parse. If parsing throws
	 * partway, the entries already parsed are kept.
	 */
	private List<EventParam> parseParams(JSONObject params){
		if(params == null)
			return null;
		
		List<EventParam> paramArray = new ArrayList<EventParam>();
		try {
			Set<String> paramSet = params.keySet();
			for(String key : paramSet){
				EventParam param = EventParam.parse(key, params.getString(key));
				if(param != null){
					paramArray.add(param);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paramArray;
	}
	
	/**
	 * Example: params {"id":"${shopId}"} becomes a MODEL entry named "shopId", so the result maps
	 * "id" to the shopId field of model.getFields(). Entries whose source object is null, or whose
	 * value cannot be resolved, are left out. The method returns null when there are no entries,
	 * so mapStr is then dropped as well.
	 */
	public Map<String, String> assemblyParams(BasicInfo basicInfo, StorageComponent model, int clickedDataIndex,String mapStr){
		if(eventParams == null || eventParams.size() == 0)
			return null;
		
		Map<String, String> paramMap = new HashMap<String, String>();
		for(EventParam param : eventParams){
			String value = null;
			if(param.valueType == EventParam.VALUE_TYPE_SOURCE){	//直接为value，无需动态赋值
				value = param.value;
			} else if(param.valueType == EventParam.VALUE_TYPE_THIS && basicInfo != null){	//从自身动态取成员变量的值
				value = resolveValue(basicInfo, param.value);
			} else if(param.valueType == EventParam.VALUE_TYPE_MODEL && model != null){	//从model中动态取成员变量的值
				// clickedDataIndex picks the element; any index written inside the brackets in the
				// template is ignored.
				if(param.isValueInArray){	//取决于data是否为数组
					value = resolveArrayValue(model.getFields(), param.value, clickedDataIndex);
				} else {
					value = resolveValue(model.getFields(), param.value);
				}
			}
			
			if(value != null){
				paramMap.put(param.key, value);
			}
		}

        // A non-empty mapStr is stored under "map" and overwrites a param that has that key.
        if (!TextUtils.isEmpty(mapStr)) {
			paramMap.put("map", mapStr);
		}
		return paramMap;
	}

	/**
	 * 根据变量名解析变量值
	 * @param obj 变量所属对象（an object）
	 * @param name 变量名（e.g. "shopInfo"）
	 * @return 此成员变量的值
	 */
	private String resolveValue(Object obj, String name){
		// A JSONObject is read by key. Any other object is read as its own declared field, even a
		// private one; inherited fields are not found.
		if(obj == null || name == null)
			return null;
		String value = null;
		if(obj instanceof JSONObject){
			JSONObject jsobj = (JSONObject)obj;
			value = jsobj.getString(name);
		} else {
			Class<?> cls = obj.getClass();
			try {
				Field field = cls.getDeclaredField(name);
				field.setAccessible(true);
				obj = field.get(obj);
				// A null field value throws here. The exception is caught, so the method returns
				// null.
				value = obj.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * 根据数组变量名解析数组变量值中某一个值
	 * @param obj 变量所属对象（an object）
	 * @param arrayName 数组变量名（e.g. "shopInfo"）
	 * @param index 数组变量中的下标（e.g. 3）
	 * @return 此成员变量数组中某一个成员的值
	 */
	private String resolveArrayValue(Object obj, String arrayName, int index){
		// A missing array, a non-array field or an out-of-range index is caught or skipped, and
		// the method returns null.
		if(obj == null || arrayName == null || index < 0)
			return null;
		
		String value = null;
		if(obj instanceof JSONObject){
			JSONObject jsObj = (JSONObject)obj;
			try {
				JSONArray array = jsObj.getJSONArray(arrayName);
				value = array.getString(index);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Class<?> cls = obj.getClass();
			try {
				Field field = cls.getDeclaredField(arrayName);
				field.setAccessible(true);
				obj = field.get(obj);
				if(obj.getClass().isArray()){
					value = Array.get(obj, index).toString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	public void readFromJson(JSONObject json){
		if(json == null)
			return;
		
		// Reset first so that a failed read leaves the type null rather than stale.
		eventType = null;
		try {
			eventType = json.getString("eventType");
			setParams(json.getJSONObject("params"));
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public String getEventType() {
		return eventType;
	}
}
