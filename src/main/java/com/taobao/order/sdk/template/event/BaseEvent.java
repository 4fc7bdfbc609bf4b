/*
 * Base for every event type, storing the event type string and a "params" object from the event
 * JSON. readFromJson must run first: it turns the params into EventParam entries, and
 * assemblyParams later resolves each entry to a concrete string. The value comes from a constant,
 * a BasicInfo object or a StorageComponent's fields, read by JSON lookup or reflection. Subclasses
 * override readFromJson, call super, then read their own keys from the same object.
 */
package com.taobao.order.sdk.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.event.helper.EventParam;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 事件基类，包括事件类型，事件参数
 */

public abstract class BaseEvent {

    private String eventType;
    private List<EventParam> paramList;
    private JSONObject params;

    /**
     * The raw JSON and the parsed list are stored together, so paramList always reflects the
     * latest params object.
     */
    private void setParams(JSONObject params) {
        this.params = params;
        this.paramList = parseParams(params);
    }

    /**
     * Returns null when there is no params object, which assemblyParams treats the same as an
     * empty list.
     */
    private List<EventParam> parseParams(JSONObject params) {
        List<EventParam> paramList = null;
        if(params != null) {
            try {
                paramList = new ArrayList<EventParam>();
                Iterator<String> keysIter = params.keySet().iterator();
                while(keysIter.hasNext()) {
                    String paramKey = keysIter.next();
                    // Each value is read as a string and handed with its key to EventParam.parse;
                    // entries it rejects with null are dropped.
                    String paramValue = params.getString(paramKey);
                    EventParam param = EventParam.parse(paramKey, paramValue);
                    if(param != null) {
                        paramList.add(param);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If an exception interrupts the loop, the entries parsed so far are still returned
        // because the list was created before the loop.
        return paramList;
    }


    /**
     * 组建参数，对ParamList中的每一个参数，根据valueType类型取常量值，或从 taobaoApi、component 中取出value值。
     * @param map 非空时以 "map" 为键加入结果
     */
    public Map<String, String> assemblyParams(BasicInfo taobaoApi, StorageComponent component, int index, String map) {
        // Stays null when there are no parsed params, so the extra "map" entry is also skipped in
        // that case.
        Map<String, String> paramMap = null;
        if(paramList != null && paramList.size() != 0) {
            paramMap = new HashMap<String, String>();
            Iterator<EventParam> iter = paramList.iterator();
            while(iter.hasNext()) {
                EventParam param = iter.next();
                String paramValue = null;
                // valueType: 0 常量, 1 取自 BasicInfo, 2 取自组件字段
                if(param.valueType == 0) {
                    paramValue = param.value;
                }
                else if(param.valueType == 1 && taobaoApi != null) {
                    paramValue = getFieldValue(taobaoApi, param.value);
                }
                else if(param.valueType == 2 && component != null) {
                    // For an array-valued param the caller's index picks the element, e.g. index 2
                    // reads the third entry of the named field.
                    if(param.isValueInArray) {
                        paramValue = getFieldValueInArray(component.getFields(), param.value, index);
                    }
                    else {
                        paramValue = getFieldValue(component.getFields(), param.value);
                    }
                }
                // Unresolved params, or a type 1/2 param whose source object is null, are left out
                // of the map rather than stored as null.
                if(paramValue != null) {
                    paramMap.put(param.key, paramValue);
                }
            }
            if(!TextUtils.isEmpty(map)) {
                paramMap.put("map", map);
            }
        }

        // Example: params {"id": constant "5"} with map "abc" gives {"id":"5", "map":"abc"}.
        return paramMap;
    }

    /**
     * 取 Object 中名为 value 的字段值
     */
    private String getFieldValue(Object object, String value) {
        if(object == null || value == null)
            return null;

        // A JSONObject is looked up by key instead of by reflection; a missing key yields null.
        if(object instanceof JSONObject) {
            return ((JSONObject)object).getString(value);
        }

        Class<?> clazz = object.getClass();
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones; a missing field, or a null field value failing on toString, ends in the catch
            // and returns null.
            Field f = clazz.getDeclaredField(value);
            f.setAccessible(true);
            return f.get(object).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取 Object 中名为 value 的数组字段第 i 个元素的值
     */
    private String getFieldValueInArray(Object object, String value, int i) {
        if(object == null || value == null || i < 0)
            return null;

        // For JSON the named entry must be an array; a missing key or an index past its end is
        // caught and yields null.
        if(object instanceof JSONObject) {
            try {
                return ((JSONObject)object).getJSONArray(value).getString(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        Class<?> clazz = object.getClass();
        try {
            Field f = clazz.getDeclaredField(value);
            f.setAccessible(true);
            Object array = f.get(object);
            Class type = array.getClass();
            // A field that is not an array yields null; Array.get also handles primitive arrays,
            // boxing the element before toString.
            if(type.isArray()) {
                return Array.get(array, i).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从 json 中解析参数
     */
    public void readFromJson( JSONObject json) {
        if(json == null)
            return;

        // The type is cleared before reading so a failed read does not leave the type from an
        // earlier call.
        eventType = null;
        try{
            eventType = json.getString("eventType");
            setParams(json.getJSONObject("params"));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
