/*
 * Converts plain Java objects to and from a name-to-value form by reflection over their declared
 * fields. encode walks the object's class and each superclass up to Object, putting non-null,
 * non-static field values encoded through ValueEncoder into a map. decode creates the bean through
 * its no-argument constructor and fills the matching fields through ValueDecoder, and reflection
 * failures are rethrown unchanged.
 */
package com.alipay.adapter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * java bean 的互相转换
 *
 */
public final class BeanAdapter implements TypeDecoder, Encoder {

    @Override
    public final boolean supports(Class<?> cls) {
        return true;
    }

    @Override
    public final Object encode(Object obj) {
        // TreeMap keeps the keys sorted by field name, so output order does not depend on the
        // order reflection returns fields in.
        Map<String, Object> map = new TreeMap<String, Object>();
        Class<?> cls = obj.getClass();
        // Static fields are among the declared fields but are skipped below.
        Field[] fields = cls.getDeclaredFields();
        while (!cls.equals(Object.class)) {
            if (fields != null && fields.length > 0) {
                /*
                 * 强制获取
                 */
                for (Field field : fields) {
                    Object valueObj = null;
                    if (field != null && obj != null) {
                        // this$0 is the hidden reference an inner class keeps to its outer
                        // instance; skipping it keeps the outer object out of the map.
                        if ("this$0".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) {
                            valueObj = null;
                        } else {
                            boolean flag = field.isAccessible();
                            field.setAccessible(true);
                            Object ob = null;
                            try {
                                ob = field.get(obj);
                            } catch (Exception e) {
                                throw sneakyThrow(e);
                            }

                            if (ob == null) {
                                valueObj = null;
                            } else {
                                field.setAccessible(flag);
                                valueObj = ValueEncoder.encodeValue(ob);
                            }
                        }
                    }
                    if (valueObj != null) {
                        String fieldName = field.getName();
                        // Subclass fields are visited first, so when a superclass declares a field
                        // of the same name, its value replaces the subclass's entry.
                        map.put(fieldName, valueObj);
                    }
                }
            }
            cls = cls.getSuperclass();
            fields = cls.getDeclaredFields();
        }
        return map;
    }

    @Override
    public final Object decode(Object obj, Type type) {
        if (obj.getClass().equals(org.json.alipay.b.class)) {
            Class<?> cls = (Class<?>) type;
            org.json.alipay.b jsonObject = (org.json.alipay.b) obj;
            Object bean = null;
            try {
                bean = cls.newInstance();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            while (!cls.equals(Object.class)) {
                Field[] fields = cls.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String fieldName = field.getName();
                        // The generic type is kept, so a field such as List<Item> decodes its
                        // elements as Item.
                        Type fieldType = field.getGenericType();
                        // A field is set only when jsonObject.b accepts its name and it is not
                        // static; every other field keeps the value the constructor gave it.
                        if (jsonObject.b(fieldName) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            try {
                                field.set(bean, ValueDecoder.decodeValue(jsonObject.a(fieldName),
                                    fieldType));
                            } catch (Exception e) {
                                throw sneakyThrow(e);
                            }
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
            return bean;
        }
        return null;
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception, checked or not, propagates
        // without wrapping; the RuntimeException return type lets callers write throw, so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
