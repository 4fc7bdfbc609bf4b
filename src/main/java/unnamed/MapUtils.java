/*
 * Reads a String value from a map, returning null when the map or key is null or empty, or the
 * value is absent or not a String.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {

    public static String getStringValue(Map<?, ?> map, String key) {
        String result = null;
        if (map != null && !map.isEmpty() && !TextUtils.isEmpty(key)) {
            Object value = map.get(key);
            if (value != null && (value instanceof String)) {
                result = (String) value;
            }
        }
        return result;
    }

}
