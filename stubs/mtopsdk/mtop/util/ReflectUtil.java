/*
 * Stand-in for the API gateway client's ReflectUtil (outside SDK, not available): reads a request
 * data object's fields into the request's parameters and writes parameters as the JSON data string.
 */
package mtopsdk.mtop.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ReflectUtil {

    /** The fields that say how to send a request rather than what to send. */
    private static final String[] CONTROL_FIELDS = {"API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION",
            "ORIGINALJSON"};

    private static final Gson GSON = new Gson();

    /** The value of a field of the object or of its superclasses, or null when it has none. */
    public static Object getFieldValueByName(String name, Object object) {
        if (object == null || name == null) {
            return null;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** The parameters of a data object: its instance fields other than the control fields, as text. */
    public static Map<String, String> parseDataParams(Object object) {
        Map<String, String> params = new HashMap<String, String>();
        if (object == null) {
            return params;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || isControlField(field.getName()) || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value != null) {
                        params.put(field.getName(), toParamValue(value));
                    }
                } catch (Exception e) {
                    // a field that can't be read is left out
                }
            }
        }
        return params;
    }

    /** The parameters as the request's JSON data string. */
    public static String converMapToDataStr(Map<String, String> params) {
        JsonObject json = new JsonObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    json.addProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        return json.toString();
    }

    private static boolean isControlField(String name) {
        for (String control : CONTROL_FIELDS) {
            if (control.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static String toParamValue(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }
}
