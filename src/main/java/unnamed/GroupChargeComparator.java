package unnamed;

import com.taobao.android.trade.cart.CartFragment;

import java.util.Comparator;

/**
 * Orders the settlement groups of the group charge panel by their type, in GroupChargeType's
 * order; a group without a type comes last.
 */
public class GroupChargeComparator implements Comparator<CartChargeGroup> {

    public GroupChargeComparator(CartFragment fragment) {
    }

    @Override
    public int compare(CartChargeGroup a, CartChargeGroup b) {
        int x = a.getChargeType() != null ? a.getChargeType().ordinal() : Integer.MAX_VALUE;
        int y = b.getChargeType() != null ? b.getChargeType().ordinal() : Integer.MAX_VALUE;
        return x < y ? -1 : (x == y ? 0 : 1);
    }
}
