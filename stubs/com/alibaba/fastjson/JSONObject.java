/*
 * Stand-in for the fastjson library's JSONObject: a Map<String, Object> of parsed JSON values with
 * the typed getters the app calls; values convert as fastjson's do (numbers from text, objects from
 * nested JSON text, beans through JSONMapper).
 */
package com.alibaba.fastjson;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JSONObject extends JSON implements Map<String, Object>, Cloneable, java.io.Serializable {
    private final Map<String, Object> map;

    public JSONObject() {
        // The no-argument form keeps insertion order in this stub, unlike fastjson, whose
        // no-argument JSONObject is backed by a HashMap.
        map = new LinkedHashMap<>();
    }

    /** ordered: keep keys in the order they were put (a hash order otherwise). */
    public JSONObject(boolean ordered) {
        map = ordered ? new LinkedHashMap<String, Object>() : new HashMap<String, Object>();
    }

    public JSONObject(Map<String, Object> map) {
        // A null map gives an empty ordered map in this stub, unlike fastjson, which throws
        // IllegalArgumentException.
        this.map = map == null ? new LinkedHashMap<String, Object>() : map;
    }

    public JSONObject getJSONObject(String key) {
        return (JSONObject) JSONMapper.cast(map.get(key), JSONObject.class);
    }

    public JSONArray getJSONArray(String key) {
        return (JSONArray) JSONMapper.cast(map.get(key), JSONArray.class);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return clazz.cast(JSONMapper.cast(map.get(key), clazz));
    }

    public String getString(String key) {
        return (String) JSONMapper.cast(map.get(key), String.class);
    }

    public Integer getInteger(String key) {
        return (Integer) JSONMapper.cast(map.get(key), Integer.class);
    }

    public int getIntValue(String key) {
        return (Integer) JSONMapper.cast(map.get(key), int.class);
    }

    public Long getLong(String key) {
        return (Long) JSONMapper.cast(map.get(key), Long.class);
    }

    public long getLongValue(String key) {
        return (Long) JSONMapper.cast(map.get(key), long.class);
    }

    public Boolean getBoolean(String key) {
        return (Boolean) JSONMapper.cast(map.get(key), Boolean.class);
    }

    public boolean getBooleanValue(String key) {
        return (Boolean) JSONMapper.cast(map.get(key), boolean.class);
    }

    public Float getFloat(String key) {
        return (Float) JSONMapper.cast(map.get(key), Float.class);
    }

    public float getFloatValue(String key) {
        return (Float) JSONMapper.cast(map.get(key), float.class);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public Object clone() {
        // The copy is always a LinkedHashMap in this stub, while fastjson's clone copies a
        // HashMap-backed object into a HashMap.
        return new JSONObject(new LinkedHashMap<>(map));
    }

    @Override
    public boolean equals(Object obj) {
        return map.equals(obj);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
