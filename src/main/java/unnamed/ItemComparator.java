/*
 * Orders pager item records by ascending position, so sorting puts lower positions first.
 */
package unnamed;

import com.taobao.android.detail.view.widget.main.viewpager.VerticalViewPager;

import java.util.Comparator;

/**
 * Comparator use for sorting {@link VerticalViewPager.ItemInfo} objects according to position.
 */
  public final class ItemComparator implements Comparator<VerticalViewPager.ItemInfo> {

    @Override
    public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        return compareItems(lhs, rhs);
    }

    public int compareItems(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        // Returns the difference of the two positions: for positions 2 and 5 it gives -3, so
        // position 2 sorts first.
        return lhs.position - rhs.position;
    }
}
