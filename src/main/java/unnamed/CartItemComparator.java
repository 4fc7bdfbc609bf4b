/*
 * Orders charge groups by the sort index of their group info, smallest first; the raw comparator
 * casts both arguments, so it accepts only CartChargeGroup elements.
 */
package unnamed;

import com.taobao.android.trade.cart.CartFragment;

import java.util.Comparator;

public class CartItemComparator implements Comparator {
    final CartFragment fragment;

    public CartItemComparator(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByGroupIndex((CartChargeGroup) lhs, (CartChargeGroup) rhs);
    }

    public int compareByGroupIndex(CartChargeGroup lhs, CartChargeGroup rhs) {
        // Example: sort indices 3 and 5 give -2, so the first group sorts ahead.
        return lhs.getGroupInfo().getSortIndex() - rhs.getGroupInfo().getSortIndex();
    }
}
