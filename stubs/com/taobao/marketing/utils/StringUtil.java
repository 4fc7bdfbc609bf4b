// Stand-in for the marketing SDK's value conversion helper (outside SDK, not available): turns the
// loosely typed values of gateway answers and page parameters into strings, numbers, flags, lists
// and string maps. Missing or unreadable values give "", 0, false, an empty list or an empty map.
package com.taobao.marketing.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String getString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String asString(Object value) {
        return getString(value);
    }

    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(value.toString().trim());
    }

    public static boolean parseBoolean(String value) {
        return toBoolean(value);
    }

    public static boolean getBoolean(Object value) {
        return toBoolean(value);
    }

    public static boolean asBoolean(Object value) {
        return toBoolean(value);
    }

    public static boolean c(Object value) {
        return toBoolean(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getInt(Object value) {
        return (int) toLong(value);
    }

    public static double asNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<Object> getList(Object value) {
        List<Object> list = new ArrayList<Object>();
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value instanceof String) {
            try {
                List<Object> parsed = JSON.parseArray((String) value, Object.class);
                if (parsed != null) {
                    list.addAll(parsed);
                }
            } catch (Exception e) {
                // not a JSON array: an empty list
            }
        }
        return list;
    }

    public static List<Object> asList(Object value) {
        return getList(value);
    }

    /**
     * A map, a JSON object or JSON text becomes a map of string values.
     */
    public static Map<String, String> toMap(Object value) {
        Map<String, String> result = new HashMap<String, String>();
        Map<?, ?> map = null;
        if (value instanceof Map) {
            map = (Map<?, ?>) value;
        } else if (value instanceof String) {
            try {
                map = JSON.parseObject((String) value);
            } catch (Exception e) {
                map = null;
            }
        }
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        }
        return result;
    }

    public static Map<String, String> toStringMap(Object value) {
        return toMap(value);
    }

    /**
     * The object's entries as read: nested objects and lists stay maps and lists, as the readers of
     * a gateway answer's data map expect.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, String> jsonToMap(JSONObject json) {
        return json == null ? new HashMap<String, String>() : new HashMap(json);
    }

    public static Map<String, String> convertJson(JSONObject json) {
        return toMap(json);
    }
}
