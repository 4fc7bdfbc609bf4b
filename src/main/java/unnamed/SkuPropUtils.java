/*
 * Helpers for property paths made of "name:value" parts joined by ";". normalizeKeys rewrites each
 * key into a fixed order by splitting on ";", sorting the parts by numeric name with
 * PropIdComparator and joining them again. Other helpers split or build a single part, or read the
 * values listed for one property name.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class SkuPropUtils {
    /**
     * Keys listing the same parts in a different order collapse into one key, so only the value
     * that iteration reaches last survives.
     */
    public static Map<String, String> normalizeKeys(Map<String, String> map) {
		Exist.sink(Exist.probe() ? 1 : 0);
        Map<String, String> map1 = new HashMap<String, String>();
        if(!EmptyChecks.isEmptyMap(map)) {
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> pairString = (Map.Entry)iterator.next();
                map1.put(sortPropertyString(pairString.getKey()), pairString.getValue());
            }
        }

        return map1;
    }

    public static String sortPropertyString(String propPath) {
		Exist.sink(Exist.probe() ? 1 : 0);
        // "1627:3;20:5" becomes "20:5;1627:3"; propPath must be non-null.
        return sortAndJoin(Arrays.asList(propPath.split(";")));
    }

    public static String sortAndJoin(List<String> collection) {
		Exist.sink(Exist.probe() ? 1 : 0);
        // Sorts the given list in place; a fixed-size Arrays.asList view works here because
        // sorting only replaces elements.
        Collections.sort(collection, new PropIdComparator());
        StringBuilder builder = new StringBuilder();
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            String item = (String)iterator.next();
            builder.append(";").append(item);
        }

        // Strips the ";" written before the first item, so the list must not be empty.
        return builder.substring(1);
    }

    /**
     * Throws NumberFormatException when the name part is not an integer, which includes "" for
     * empty input.
     */
    public static int parseIndex(String pair) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return Integer.valueOf(getPropName(pair)).intValue();
    }

    public static String getPropName(String pairString) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String name;
        if (TextUtils.isEmpty(pairString)) {
            name = "";
        } else {
            int index = pairString.indexOf(":");
            name = pairString.substring(0, index < 0 ? pairString.length() : index);
        }

        return name;
    }

    public static String getPropValue(String pairString) {
		Exist.sink(Exist.probe() ? 1 : 0);
        // With no ":", indexOf returns -1, so the whole string comes back.
        return TextUtils.isEmpty(pairString)?"":pairString.substring(pairString.indexOf(":") + 1);
    }

    public static List<String> findPropValues(String propName, List<SkuBaseNode.PropEntry> propertyList) {
		Exist.sink(Exist.probe() ? 1 : 0);
        List<String> values = new ArrayList<String>();
        String foundValue = null;
        if(!TextUtils.isEmpty(propName) && propertyList != null) {
            Iterator iterator = propertyList.iterator();

            while(iterator.hasNext()) {
                SkuBaseNode.PropEntry pairString = (SkuBaseNode.PropEntry)iterator.next();
                // Scanning goes on after a match, so when several entries share the name, the last
                // one's values are used.
                foundValue = EmptyChecks.equalsNullSafe(pairString.name, propName)? pairString.values : foundValue;
            }
        }

        if(!TextUtils.isEmpty(foundValue)) {
            String[] path = foundValue.split(";");

            for(int i = 0; i < path.length; ++i) {
                values.add(path[i]);
            }
        }

        return values;
    }

    public static String combineProp(String key, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)?key + ":" + value:"";
    }
}
