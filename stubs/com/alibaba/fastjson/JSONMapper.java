/*
 * Part of the stand-in for the fastjson library (outside code the app calls): reads JSON text into
 * JSONObject/JSONArray trees and writes values as JSON text with gson 2.11.0's JsonReader and
 * JsonWriter, and maps trees to and from Java beans as fastjson does: setters and public fields in,
 * getters and public fields out, keys renamed by @JSONField(name), properties left out by
 * serialize/deserialize=false, values turned by deserializeUsing or ParserConfig's deserializers,
 * null values left out of the text, keys matched ignoring case, '_' and '-' when none is equal.
 */
package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.google.gson.Strictness;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

final class JSONMapper {
    private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<>();

    private JSONMapper() {
    }

    // ---- reading text ----

    static Object read(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setStrictness(Strictness.LENIENT);
            Object value = readValue(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JSONException("unexpected text after the value at " + reader.getPath());
            }
            return value;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            throw new JSONException("cannot parse JSON: " + e.getMessage(), e);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    object.put(key, readValue(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readValue(reader));
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                return toNumber(reader.nextString());
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new JSONException("unexpected " + reader.peek() + " at " + reader.getPath());
        }
    }

    private static Number toNumber(String text) {
        if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0) {
            return new BigDecimal(text);
        }
        BigInteger value = new BigInteger(text);
        if (value.bitLength() < 32) {
            return value.intValue();
        }
        if (value.bitLength() < 64) {
            return value.longValue();
        }
        return value;
    }

    // ---- writing text ----

    static String write(Object value) {
        StringWriter out = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(out);
            writer.setStrictness(Strictness.LENIENT);
            writer.setSerializeNulls(true);
            writeValue(writer, value);
            writer.flush();
        } catch (IOException e) {
            throw new JSONException("cannot write JSON", e);
        }
        return out.toString();
    }

    private static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String || value instanceof Character) {
            writer.value(value.toString());
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (value instanceof Date) {
            writer.value(((Date) value).getTime());
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    writer.name(String.valueOf(entry.getKey()));
                    writeValue(writer, entry.getValue());
                }
            }
            writer.endObject();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                writeValue(writer, item);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                writeValue(writer, Array.get(value, i));
            }
            writer.endArray();
        } else {
            writeValue(writer, beanToMap(value));
        }
    }

    // ---- Java to tree ----

    static Object toTree(Object value) {
        if (value == null || value instanceof JSON || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character || value instanceof Date) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.add(toTree(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                array.add(toTree(Array.get(value, i)));
            }
            return array;
        }
        return toTree(beanToMap(value));
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, AccessibleObject> entry : info(bean.getClass()).getters.entrySet()) {
            Object value;
            try {
                AccessibleObject getter = entry.getValue();
                value = getter instanceof Method ? ((Method) getter).invoke(bean) : ((Field) getter).get(bean);
            } catch (ReflectiveOperationException e) {
                throw new JSONException("cannot read " + entry.getKey() + " of " + bean.getClass().getName(), e);
            }
            values.put(entry.getKey(), value);
        }
        return values;
    }

    // ---- tree to Java ----

    /** Turns a parsed value (or any Java value) into the given type, as fastjson's casts do. */
    static Object cast(Object value, Type type) {
        return cast(value, type, null);
    }

    private static Object cast(Object value, Type type, JSONField field) {
        if (field != null && field.deserializeUsing() != Void.class) {
            return deserializeWith(field.deserializeUsing(), value, type);
        }
        ObjectDeserializer registered = ParserConfig.getGlobalInstance().getDeserializer(type);
        if (registered != null) {
            Object result = registered.deserialze(new DefaultJSONParser(value), type, null);
            return result == null ? primitiveDefault($Gson$Types.getRawType(type)) : result;
        }
        if (type instanceof WildcardType) {
            return cast(value, ((WildcardType) type).getUpperBounds()[0], null);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return cast(value, bounds.length > 0 ? bounds[0] : Object.class, null);
        }
        Class<?> raw = $Gson$Types.getRawType(type);
        if (value == null) {
            return primitiveDefault(raw);
        }
        if (raw == Object.class) {
            return value;
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class
                || raw == Character.class) {
            return castScalar(value, raw);
        }
        if (raw == String.class) {
            // A Date becomes its milliseconds as text in this stub; fastjson's cast to String
            // returns value.toString(), which for a Date is its readable date text.
            return value instanceof String ? value : value instanceof JSON ? ((JSON) value).toJSONString()
                    : value instanceof Date ? String.valueOf(((Date) value).getTime()) : value.toString();
        }
        if (raw.isEnum()) {
            return castEnum(value, raw);
        }
        if (raw == Date.class) {
            return castDate(value);
        }
        if (value instanceof String && !raw.isInstance(value)) {
            String text = ((String) value).trim();
            if (text.isEmpty()) {
                return null;
            }
            value = read(text);
        }
        if (raw.isInstance(value) && !(type instanceof ParameterizedType) && !raw.isArray()) {
            return value;
        }
        if (raw.isArray() || type instanceof GenericArrayType) {
            Type component = $Gson$Types.getArrayComponentType(type);
            Collection<?> items = asCollection(value);
            Object array = Array.newInstance($Gson$Types.getRawType(component), items.size());
            int i = 0;
            for (Object item : items) {
                Array.set(array, i++, cast(item, component, null));
            }
            return array;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type element = $Gson$Types.getCollectionElementType(type, raw);
            Collection<Object> collection = newCollection(raw);
            for (Object item : asCollection(value)) {
                collection.add(cast(item, element, null));
            }
            return collection;
        }
        Map<?, ?> source = asMap(value);
        if (Map.class.isAssignableFrom(raw)) {
            Type[] kv = $Gson$Types.getMapKeyAndValueTypes(type, raw);
            Map<Object, Object> map = newMap(raw);
            for (Map.Entry<?, ?> entry : source.entrySet()) {
                map.put(cast(entry.getKey(), kv[0], null), cast(entry.getValue(), kv[1], null));
            }
            return map;
        }
        return toBean(source, type, raw);
    }

    private static Object deserializeWith(Class<?> deserializerClass, Object value, Type type) {
        try {
            Constructor<?> constructor = deserializerClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            ObjectDeserializer deserializer = (ObjectDeserializer) constructor.newInstance();
            Object result = deserializer.deserialze(new DefaultJSONParser(value), type, null);
            Class<?> raw = $Gson$Types.getRawType(type);
            return result == null ? primitiveDefault(raw) : raw.isInstance(result) ? result : cast(result, type, null);
        } catch (ReflectiveOperationException e) {
            throw new JSONException("cannot make " + deserializerClass.getName(), e);
        }
    }

    private static Object primitiveDefault(Class<?> raw) {
        if (!raw.isPrimitive()) {
            return null;
        }
        if (raw == boolean.class) {
            return false;
        }
        if (raw == char.class) {
            return '\0';
        }
        return castScalar(0, raw);
    }

    private static Object castScalar(Object value, Class<?> raw) {
        if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() == 1;
            }
            String text = value.toString().trim();
            if (text.isEmpty() || "null".equals(text)) {
                return raw == boolean.class ? Boolean.FALSE : null;
            }
            // Any other text gives false in this stub, "T" included; fastjson's boolean cast also
            // reads "T" as true, reads "F", "N", "false" and "0" as false, and throws
            // JSONException for any other text.
            return "true".equalsIgnoreCase(text) || "1".equals(text) || "Y".equalsIgnoreCase(text);
        }
        if (raw == char.class || raw == Character.class) {
            String text = value.toString();
            return text.isEmpty() ? (raw == char.class ? '\0' : null) : text.charAt(0);
        }
        Number number;
        if (value instanceof Number) {
            number = (Number) value;
        } else if (value instanceof Boolean) {
            number = (Boolean) value ? 1 : 0;
        } else {
            String text = value.toString().trim();
            if (text.isEmpty() || "null".equals(text)) {
                return primitiveDefault(raw);
            }
            try {
                number = new BigDecimal(text.replace(",", ""));
            } catch (NumberFormatException e) {
                throw new JSONException("cannot turn \"" + text + "\" into " + raw.getSimpleName(), e);
            }
        }
        if (raw == int.class || raw == Integer.class) {
            return number.intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return number instanceof BigDecimal ? ((BigDecimal) number).longValue() : number.longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return number.doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return number.floatValue();
        }
        if (raw == short.class || raw == Short.class) {
            return number.shortValue();
        }
        if (raw == byte.class || raw == Byte.class) {
            return number.byteValue();
        }
        if (raw == BigDecimal.class) {
            return number instanceof BigDecimal ? number : new BigDecimal(number.toString());
        }
        if (raw == BigInteger.class) {
            return number instanceof BigInteger ? number : new BigDecimal(number.toString()).toBigInteger();
        }
        return number;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object castEnum(Object value, Class<?> raw) {
        Object[] constants = raw.getEnumConstants();
        if (value instanceof Number) {
            int ordinal = ((Number) value).intValue();
            return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
        }
        String name = value.toString();
        if (name.isEmpty()) {
            return null;
        }
        // A name that is not a constant makes Enum.valueOf throw IllegalArgumentException in this
        // stub, which toBean wraps in a JSONException when it is filling a bean property;
        // fastjson's enum reading gives null for such a name.
        return Enum.valueOf((Class) raw, name);
    }

    private static Date castDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new JSONException("cannot turn \"" + text + "\" into a date");
    }

    private static Collection<?> asCollection(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                items.add(Array.get(value, i));
            }
            return items;
        }
        List<Object> single = new ArrayList<>();
        single.add(value);
        return single;
    }

    private static Map<?, ?> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<?, ?>) value;
        }
        Object tree = toTree(value);
        if (tree instanceof Map) {
            return (Map<?, ?>) tree;
        }
        throw new JSONException("cannot turn " + value.getClass().getName() + " into an object");
    }

    @SuppressWarnings("unchecked")
    private static Collection<Object> newCollection(Class<?> raw) {
        // A List or Collection target gets a JSONArray in this stub, because both types are
        // assignable from it; fastjson fills an ArrayList for them.
        if (raw.isAssignableFrom(JSONArray.class)) {
            return new JSONArray();
        }
        if (raw.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>();
        }
        if (raw.isAssignableFrom(HashSet.class)) {
            return new HashSet<>();
        }
        if (raw.isAssignableFrom(TreeSet.class)) {
            return new TreeSet<>();
        }
        return (Collection<Object>) newInstance(raw);
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> newMap(Class<?> raw) {
        if (raw == JSONObject.class) {
            return (Map<Object, Object>) (Map<?, ?>) new JSONObject();
        }
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            return new LinkedHashMap<>();
        }
        if (raw.isAssignableFrom(HashMap.class)) {
            return new HashMap<>();
        }
        if (raw.isAssignableFrom(TreeMap.class) || raw == SortedMap.class) {
            return new TreeMap<>();
        }
        return (Map<Object, Object>) newInstance(raw);
    }

    private static Object toBean(Map<?, ?> source, Type type, Class<?> raw) {
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            throw new JSONException("cannot make an instance of " + raw.getName());
        }
        Object bean = newInstance(raw);
        BeanInfo info = info(raw);
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            String key = String.valueOf(entry.getKey());
            AccessibleObject setter = info.setters.get(key);
            if (setter == null) {
                setter = info.looseSetters.get(loose(key));
            }
            if (setter == null) {
                continue;
            }
            JSONField annotation = info.annotations.get(setter);
            try {
                if (setter instanceof Method) {
                    Method method = (Method) setter;
                    Type target = $Gson$Types.resolve(type, raw, method.getGenericParameterTypes()[0]);
                    method.invoke(bean, cast(entry.getValue(), target, annotation));
                } else {
                    Field field = (Field) setter;
                    Type target = $Gson$Types.resolve(type, raw, field.getGenericType());
                    field.set(bean, cast(entry.getValue(), target, annotation));
                }
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                throw new JSONException("cannot set " + key + " of " + raw.getName(), e);
            }
        }
        return bean;
    }

    private static Object newInstance(Class<?> raw) {
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            return allocate(raw);
        } catch (ReflectiveOperationException e) {
            throw new JSONException("cannot make an instance of " + raw.getName(), e);
        }
    }

    /** Classes without a no-argument constructor (inner classes, value classes) are made empty. */
    private static Object allocate(Class<?> raw) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), raw);
        } catch (ReflectiveOperationException e) {
            throw new JSONException("cannot make an instance of " + raw.getName(), e);
        }
    }

    // ---- bean properties ----

    private static String loose(String key) {
        return key.replace("_", "").replace("-", "").toLowerCase(Locale.US);
    }

    private static BeanInfo info(Class<?> raw) {
        BeanInfo info = BEANS.get(raw);
        if (info == null) {
            info = new BeanInfo(raw);
            BEANS.put(raw, info);
        }
        return info;
    }

    private static final class BeanInfo {
        final Map<String, AccessibleObject> setters = new HashMap<>();
        final Map<String, AccessibleObject> looseSetters = new HashMap<>();
        final Map<String, AccessibleObject> getters = new LinkedHashMap<>();
        final Map<AccessibleObject, JSONField> annotations = new HashMap<>();

        BeanInfo(Class<?> raw) {
            Map<String, Field> fields = new HashMap<>();
            for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !fields.containsKey(field.getName())) {
                        fields.put(field.getName(), field);
                    }
                }
            }
            for (Field field : fields.values()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                JSONField annotation = field.getAnnotation(JSONField.class);
                String name = nameOf(annotation, field.getName());
                if (!Modifier.isFinal(modifiers) && (annotation == null || annotation.deserialize())) {
                    addSetter(name, field, annotation);
                }
                if (annotation == null || annotation.serialize()) {
                    field.setAccessible(true);
                    getters.put(name, field);
                }
            }
            for (Method method : raw.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String methodName = method.getName();
                int params = method.getParameterTypes().length;
                String property = null;
                boolean setter = false;
                if (params == 1 && methodName.startsWith("set") && methodName.length() > 3) {
                    property = decapitalize(methodName.substring(3));
                    setter = true;
                } else if (params == 0 && method.getReturnType() != void.class) {
                    if (methodName.startsWith("get") && methodName.length() > 3) {
                        property = decapitalize(methodName.substring(3));
                    } else if (methodName.startsWith("is") && methodName.length() > 2
                            && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                        property = decapitalize(methodName.substring(2));
                    }
                }
                if (property == null) {
                    continue;
                }
                JSONField annotation = method.getAnnotation(JSONField.class);
                Field field = fields.get(property);
                if (annotation == null && field != null) {
                    annotation = field.getAnnotation(JSONField.class);
                }
                String name = nameOf(annotation, property);
                if (setter) {
                    if (annotation == null || annotation.deserialize()) {
                        addSetter(name, method, annotation);
                    }
                } else if (annotation == null || annotation.serialize()) {
                    method.setAccessible(true);
                    getters.put(name, method);
                } else {
                    getters.remove(name);
                }
            }
        }

        private void addSetter(String name, AccessibleObject member, JSONField annotation) {
            member.setAccessible(true);
            setters.put(name, member);
            looseSetters.put(loose(name), member);
            if (annotation != null) {
                annotations.put(member, annotation);
            }
        }

        private static String nameOf(JSONField annotation, String javaName) {
            return annotation != null && !annotation.name().isEmpty() ? annotation.name() : javaName;
        }

        private static String decapitalize(String name) {
            if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
                return name;
            }
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
    }
}
