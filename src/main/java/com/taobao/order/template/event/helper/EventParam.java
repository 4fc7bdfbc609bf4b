/*
 * Parses one params entry into a key, a type telling where the value comes from, and the literal
 * or field name to use. A value with no '$' is a literal. Otherwise, a name after "this." refers
 * to the caller's object, and a name inside "{...}" refers to the model. A '[' after the name
 * marks an array element.
 */
package com.taobao.order.template.event.helper;

import android.text.TextUtils;

public class EventParam {
	public static final int VALUE_TYPE_SOURCE = 0;	//value为原值
	public static final int VALUE_TYPE_THIS = 1;	//value为this.xxx类型，以公共变量的变量名为value
	public static final int VALUE_TYPE_MODEL = 2;	//value为{xxx},表示model中的变量名为xxx的变量值
	
	public String key = null;
	public String value = null;
	public int valueType;
	public boolean isValueInArray = false;
	
	public static EventParam parse(String key, String value){
		if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
			return null;
		
		EventParam param = new EventParam();
		param.key = key;
		
		// index is the position just after the first '$', or 0 when there is none.
		int index = value.indexOf('$') + 1;
		if(index <= 0){	//说明是固定值
			param.value = value;
			param.valueType = VALUE_TYPE_SOURCE;
		} else {
			int braceIndex = value.indexOf('{', index);
			// Example: "${shopId}" has no "this.", so it becomes MODEL. Reading starts after the
			// '{' at 1 and stops at the '}' at 8, giving "shopId". For "$this.name" the result is
			// THIS with "name".
			int thisIndex = value.indexOf("this.", index);
			if(thisIndex < 0){
				param.valueType = VALUE_TYPE_MODEL;
				index = braceIndex < 0 ? index : braceIndex + 1;
			} else {
				param.valueType = VALUE_TYPE_THIS;
				index = thisIndex + "this.".length();
			}
			int lastIndex = value.indexOf('}', index);
			lastIndex = lastIndex < 0 ? value.length() : lastIndex;
			// Example: "${items[0]}" stops at the '[' at 7, giving "items" with isValueInArray
			// true; the number inside the brackets is not kept.
			int divideIndex = value.indexOf('[', index);
			if(divideIndex > 0){
				lastIndex = divideIndex;
				param.isValueInArray = true;
			}
			
			try {
				param.value = value.substring(index, lastIndex);
			} catch(Exception e){
				param = null;
				e.printStackTrace();
			}
		}
		return param;
	}
}
