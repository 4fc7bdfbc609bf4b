/*
 * Stand-in for the fastjson library's JSON entry class (outside code the app calls; the maker's JSON
 * library is not taken from a registry). JSON text is read and written with gson 2.11.0; values map
 * to and from Java beans in JSONMapper, honouring @JSONField.
 */
package com.alibaba.fastjson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class JSON {

    /** Parses JSON text into a JSONObject, JSONArray, String, Number, Boolean or null. */
    public static Object parse(String text) {
        return JSONMapper.read(text);
    }

    /** Parses UTF-8 JSON text. */
    public static Object parse(byte[] input) {
        return input == null ? null : parse(new String(input, StandardCharsets.UTF_8));
    }

    public static JSONObject parseObject(String text) {
        Object value = JSONMapper.read(text);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return (JSONObject) toJSON(value);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return parseObject(text, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Type type) {
        return (T) JSONMapper.cast(JSONMapper.read(text), type);
    }

    /** Parses UTF-8 JSON text into the given type. */
    public static <T> T parseObject(byte[] input, Type type) {
        return input == null ? null : JSON.<T>parseObject(new String(input, StandardCharsets.UTF_8), type);
    }

    public static <T> T parseObject(String text, TypeReference<T> typeReference) {
        return parseObject(text, typeReference.getType());
    }

    public static JSONArray parseArray(String text) {
        return (JSONArray) JSONMapper.cast(JSONMapper.read(text), JSONArray.class);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        JSONArray array = parseArray(text);
        return array == null ? null : (List<T>) array.toJavaList(clazz);
    }

    public static String toJSONString(Object object) {
        return JSONMapper.write(object);
    }

    /** Turns a bean, map, collection or array into JSONObject/JSONArray trees; others stay as they are. */
    public static Object toJSON(Object javaObject) {
        return JSONMapper.toTree(javaObject);
    }

    @SuppressWarnings("unchecked")
    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        return (T) JSONMapper.cast(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T toJavaObject(Class<T> clazz) {
        return (T) JSONMapper.cast(this, clazz);
    }

    public String toJSONString() {
        return JSONMapper.write(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
