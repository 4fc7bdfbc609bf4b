/*
 * Orders property strings by the integer before their ":" using SkuPropUtils.parseIndex, so "20:5"
 * sorts before "1627:3", unlike a plain text comparison.
 */
package unnamed;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

final class PropIdComparator implements Comparator {
    @Override
    public int compare(Object item1, Object item2) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return compareIds((String)item1, (String)item2);
    }

    public int compareIds(String id1, String id2) {
		  Exist.sink(Exist.probe() ? 1 : 0);
        return SkuPropUtils.parseIndex(id1) - SkuPropUtils.parseIndex(id2);
    }
}
