/*
 * Decodes a value of class org.json.alipay.a into a HashSet, whatever Set subtype is requested,
 * decoding each element through ValueDecoder.
 */
package com.alipay.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Set 类型的转换
 *
 */
public final class SetAdapter implements TypeDecoder {

    @Override
    public final boolean supports(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public final Object decode(Object obj, Type type) {
        if (obj.getClass().equals(org.json.alipay.a.class)) {
            org.json.alipay.a jSONArray = (org.json.alipay.a) obj;
            Set set = new HashSet();
            // A raw Set target decodes its elements as Object, while a parameterized one uses its
            // first type argument, so Set<Long> gives Long.
            Type cls = Object.class;
            if (type instanceof ParameterizedType) {
                cls = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            for (int i = 0; i < jSONArray.a(); i++) {
                // Elements that decode to equal values collapse into one entry.
                set.add(ValueDecoder.decodeValue(jSONArray.a(i), cls));
            }
            return set;
        }
        return null;
    }
}
