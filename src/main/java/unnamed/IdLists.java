/*
 * Two fixed, ordered id lists filled by static initializers; every id in them has a named case in
 * AppDefs.AppNames.nameOf.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class IdLists {
    /**
     * The reference is final but the ArrayList itself can still be changed by callers.
     */
    public static final List<Integer> primaryIds = new ArrayList<Integer>();
    static {
        primaryIds.add(64);
        primaryIds.add(3);
        primaryIds.add(32);
        primaryIds.add(8);
    }
    public static final List<Integer> secondaryIds = new ArrayList<Integer>();
    static {
        secondaryIds.add(2);
        secondaryIds.add(1);
    }
}
