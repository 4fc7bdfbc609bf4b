/*
 * Orders VerticalViewPager.ItemInfo by ascending position by subtracting positions; positions 2
 * and 5 give -3. The untyped compare casts both arguments and delegates.
 */
package unnamed;

import com.taobao.cun.ui.VerticalViewPager;

import java.util.Comparator;

public final class ItemInfoComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((VerticalViewPager.ItemInfo) lhs, (VerticalViewPager.ItemInfo) rhs);
    }

    public int compareItems(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
