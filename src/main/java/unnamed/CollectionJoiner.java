/*
 * Turns maps and lists of strings into string lists or joined strings, treating a null or empty
 * input as empty output and a null separator or wrapper as "". joinList passes an empty wrapper to
 * joinListWrapped, and listValues relies on EmptyChecks for its emptiness test.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class CollectionJoiner {
	/**
	 * Returns one "key + separator + value" string per entry, in the map's iteration order; a null
	 * or empty map gives an empty list.
	 */
	public static List<String> joinMapEntries(Map<String, String> map, String separator) {
		Exist.sink(Exist.probe() ? 1 : 0);
        List<String> list = new ArrayList<String>();
        String sep = (String)separator;
        if(sep == null) {
            sep = "";
        }

        if(map != null && !map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                // String concatenation writes a null key or value as the text "null".
                list.add(entry.getKey() + sep + entry.getValue());
            }
        }

        return list;
    }

    public static String joinList(List<String> list, String separator) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return joinListWrapped(list, separator, "");
    }

    public static String joinListWrapped(List<String> list, String separator, String wrapper) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String result;
        if(list != null && !list.isEmpty()) {
            String sep = (String)separator;
            if(separator == null) {
                sep = "";
            }

            String dsStart = wrapper;
            if(wrapper == null) {
                dsStart = "";
            }

            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = list.iterator();

            while(iterator.hasNext()) {
                String dsItem = iterator.next();
                // Each item gets the separator in front and the wrapper on both sides, so
                // separator "," and wrapper "'" turn items a and b into ",'a','b'" at this point.
                builder.append(sep).append(dsStart).append(dsItem).append(dsStart);
            }

            // Cutting sep.length() characters removes only the leading separator, leaving
            // "'a','b'"; with an empty separator nothing is cut.
            result = builder.substring(sep.length());
        } else {
            result = "";
        }

        return result;
    }

    public static List<String> listValues(Map<String, String> map) {
		Exist.sink(Exist.probe() ? 1 : 0);
        List list;
        if(!EmptyChecks.isEmptyMap(map)) {
            // The values go into a new list, so callers can change the result without touching the
            // map.
            list = new ArrayList<>(map.values());
        } else {
            list = new ArrayList<String>();
        }

        return list;
    }
}
