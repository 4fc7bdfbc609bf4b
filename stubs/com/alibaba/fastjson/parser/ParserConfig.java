/*
 * Stand-in for the fastjson library's ParserConfig: the global table of deserializers registered
 * for a type, consulted by the stand-in's bean mapping.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public class ParserConfig {
    private static final ParserConfig GLOBAL = new ParserConfig();

    private final ConcurrentHashMap<Type, ObjectDeserializer> deserializers = new ConcurrentHashMap<>();

    public static ParserConfig getGlobalInstance() {
        return GLOBAL;
    }

    public void putDeserializer(Type type, ObjectDeserializer deserializer) {
        deserializers.put(type, deserializer);
    }

    public ObjectDeserializer getDeserializer(Type type) {
        return deserializers.get(type);
    }
}
