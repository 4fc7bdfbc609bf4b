/*
 * Static helpers that turn string maps into lists and lists into one delimited string. The
 * two-argument join passes an empty wrapper to the three-argument form. entriesToStrings and join
 * return an empty list or empty string, never null, when the input is null or empty.
 */
package com.taobao.android.detail.sdk.utils.sku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ConvertUtils {
    public static List<String> entriesToStrings(Map<String, String> map, String separator) {
        List<String> list = new ArrayList<String>();
        if (separator == null) {
            separator = "";
        }
        if (map != null && !map.isEmpty()) {
            Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                // Each entry becomes key, separator, value, in the map's iteration order. With a
                // null separator the map {a=1} gives "a1".
                list.add(entry.getKey() + separator + entry.getValue());
            }
        }
        return list;
    }

    public static String join(List<String> list, String separator) {
        return ConvertUtils.join(list, separator, "");
    }

    public static String join(List<String> list, String separator, String wrapper) {
        String result;
        if (list != null && !list.isEmpty()) {
            String prefix = separator == null ? "" : separator;
            wrapper = wrapper == null ? "" : wrapper;
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                // The separator is written before every item, so ["x","y"] joined with "," and
                // wrapper "'" builds ",'x','y'". The substring below then removes only that first
                // comma, giving "'x','y'".
                stringBuilder.append(prefix).append(wrapper).append(item).append(wrapper);
            }
            // drop the leading separator
            result = stringBuilder.substring(prefix.length());
        } else {
            result = "";
        }
        return result;
    }

    public static List<String> valuesToList(Map<String, String> map) {
        if (!CheckUtils.isEmpty(map)) {
            return new ArrayList<String>(map.values());
        }
        return new ArrayList<String>();
    }
}
