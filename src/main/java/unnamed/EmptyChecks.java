/*
 * Static checks that accept null: maps and lists count as empty when null, and two strings count
 * as equal when both are null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class EmptyChecks {
    public static boolean isEmptyMap(Map map) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyList(List list) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return list == null || list.isEmpty();
    }

    public static boolean equalsNullSafe(String first, String second) {
		Exist.sink(Exist.probe() ? 1 : 0);
        // A null string and a non-null string are unequal in either order, since
        // String.equals(null) returns false.
        return first == null && second == null || first != null && first.equals(second);
    }
}
