package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the detail models for reading parsed JSON: missing text becomes "", and arrays and
 * objects are turned element by element through a Converter. A null array or object gives an empty
 * list or map; an element that converts to null is left out.
 */
public class JsonUtils {

    /** Turns any value into its text: null stays null, JSON values become their JSON text. */
    public static class ParamsHolder implements Converter<String> {
        @Override
        public String convert(Object source) {
            return source == null ? null : source.toString();
        }
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return emptyIfNull(text);
    }

    /** Text stays as it is; other values become their JSON text; null becomes "". */
    public static String toJson(Object value) {
        if (value == null) {
            return "";
        }
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public static String defaultIfNull(String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static String normalize(String text) {
        return emptyIfNull(text);
    }

    public static String normalizeString(String text) {
        return emptyIfNull(text);
    }

    public static String readString(String text) {
        return emptyIfNull(text);
    }

    public static <T> ArrayList<T> convertList(JSONArray array, Converter<T> converter) {
        ArrayList<T> result = new ArrayList<T>();
        if (array != null) {
            for (Object item : array) {
                T value = converter.convert(item);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static <T> ArrayList<T> convertArray(JSONArray array, Converter<T> converter) {
        return convertList(array, converter);
    }

    public static <T> HashMap<String, T> toHashMap(JSONObject object, Converter<T> converter) {
        HashMap<String, T> result = new HashMap<String, T>();
        if (object != null) {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                T value = converter.convert(entry.getValue());
                if (value != null) {
                    result.put(entry.getKey(), value);
                }
            }
        }
        return result;
    }

    public static HashMap<String, String> toStringMap(JSONObject object, Converter<String> converter) {
        return toHashMap(object, converter);
    }

    public static <T> HashMap<String, T> readMap(JSONObject object, Converter<T> converter) {
        return toHashMap(object, converter);
    }
}
