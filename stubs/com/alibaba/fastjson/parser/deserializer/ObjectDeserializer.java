/*
 * Stand-in for the fastjson library's ObjectDeserializer: turns the JSON value the parser stands on
 * into a Java value. Used through @JSONField(deserializeUsing=...) and ParserConfig.putDeserializer.
 */
package com.alibaba.fastjson.parser.deserializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public interface ObjectDeserializer {
    <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName);

    int getFastMatchToken();
}
