/*
 * Stand-in for the fastjson library's DefaultJSONParser as an ObjectDeserializer is handed it: it
 * holds the one already-parsed JSON value (a JSONObject, JSONArray, String, Number, Boolean or null)
 * that the deserializer turns into Java.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DefaultJSONParser {
    public final JSONLexer lexer;

    public DefaultJSONParser(Object value) {
        this.lexer = new JSONLexer(value);
    }

    public Object parse() {
        return lexer.value;
    }

    public JSONObject parseObject() {
        Object value = lexer.value;
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        Object json = JSON.toJSON(value);
        if (json instanceof JSONObject) {
            return (JSONObject) json;
        }
        throw new com.alibaba.fastjson.JSONException("not an object: " + value);
    }
}
