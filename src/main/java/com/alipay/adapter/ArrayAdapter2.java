/*
 * Converts between Java arrays and their encoded form. encode turns any array into an ArrayList
 * whose values pass through ValueEncoder, and decode builds a new array of the target component
 * type from a value of class org.json.alipay.a, decoding each element through ValueDecoder.
 */
package com.alipay.adapter;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 数组类型与 List 类型的转换
 */
public final class ArrayAdapter2 implements TypeDecoder, Encoder {

    @Override
    public final boolean supports(Class<?> cls) {
        // Any array passes here, including arrays of primitive types.
        return cls.isArray();
    }

    @Override
    public final Object encode(Object obj) {
        // Elements are read reflectively, so a primitive array such as int[] is boxed
        // element by element.
        int len = Array.getLength(obj);
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < len; i++) {
            list.add(ValueEncoder.encodeValue(Array.get(obj, i)));
        }
        return list;
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public final Object decode(Object obj, Type type) {
        // Input of any other class gives null rather than an error.
        if (obj.getClass().equals(org.json.alipay.a.class)) {
            org.json.alipay.a jsonArray = (org.json.alipay.a) obj;
            // A generic array type such as List<String>[] is rejected, because only a plain Class
            // carries a usable component type.
            if (type instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            }
            Class<?> componentType = ((Class<?>) type).getComponentType();
            int len = jsonArray.a();
            // For a target of int[] the component type is int.class, so Array.set unboxes each
            // decoded element as it stores it, and a decoded null would throw at that point.
            Object array = Array.newInstance(componentType, len);
            for (int i = 0; i < len; i++) {
                Array.set(array, i, ValueDecoder.decodeValue(jsonArray.a(i), componentType));
            }
            return array;
        }
        return null;
    }
}
