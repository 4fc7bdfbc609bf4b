/*
 * Converts any Collection to an ArrayList of encoded elements and back. decode picks a concrete
 * collection for the target type through createCollection. It then decodes each element of an
 * input of class org.json.alipay.a through ValueDecoder, using the first type argument of the
 * target type.
 */
package com.alipay.adapter;

import com.alipay.json.util.TypeResolver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * 集合对象和 List 的互相转换
 *
 */
public final class CollectionAdapter implements TypeDecoder, Encoder {

    @Override
    public final boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Collection<Object> createCollection(Class<?> cls, Type type) {
        Collection collection;
        if (cls == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            Type itemType;
            if (type instanceof ParameterizedType) {
                // EnumSet.noneOf needs the element's enum class, which comes from the first type
                // argument, so EnumSet<Color> gives Color.class.
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }

            collection = EnumSet.noneOf((Class) itemType);
        } else {
            try {
                collection = (Collection) cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }
        return collection;
    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public final Object encode(Object obj) {
        List<Object> list = new ArrayList<Object>();
        // The source's iteration order decides the list order, so a HashSet source gives no fixed
        // order.
        for (Object o : (Iterable) obj) {
            list.add(ValueEncoder.encodeValue(o));
        }
        return list;
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public final Object decode(Object obj, Type type) {
        if (obj.getClass().equals(org.json.alipay.a.class)) {
            Class<?> cls = TypeResolver.getRawClass(type);
            org.json.alipay.a jsonArray = (org.json.alipay.a) obj;
            Collection<Object> collection = createCollection(cls, type);
            // Only a parameterized target type is decoded; a raw type such as a plain List is
            // refused, and the collection created above is discarded.
            if (type instanceof ParameterizedType) {
                Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
                for (int i = 0; i < jsonArray.a(); i++) {
                    collection.add(ValueDecoder.decodeValue(jsonArray.a(i), t));
                }
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }
            return collection;
        }
        return null;
    }
}
