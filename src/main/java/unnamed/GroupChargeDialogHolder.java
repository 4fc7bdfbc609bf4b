/*
 * Shows the group charge fragment inside a parent fragment's view. It inflates the placeholder
 * stub on first use, then hands the cart section to the fragment found by id in the parent's child
 * fragment manager.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;

import com.taobao.android.trade.cart.groupcharge.CartGroupChargeFragment;

public class GroupChargeDialogHolder {

    private CartGroupChargeFragment groupChargeFragment;
    private Fragment parentFragment;

    public GroupChargeDialogHolder(Fragment cartViewFragment) {
        parentFragment = cartViewFragment;
    }

    public void show(CartSection cartSection) {
        groupChargeFragment = findOrInflateFragment();
        groupChargeFragment.show(cartSection);
    }

    private CartGroupChargeFragment findOrInflateFragment() {
        View layoutStub = parentFragment.getView().findViewById(R.id.layout_group_charge_fragment);
        // After inflation the stub is no longer in the layout, so later calls find no ViewStub and
        // skip this step; the parent's view must already exist.
        if (layoutStub instanceof ViewStub) {
            ((ViewStub) layoutStub).inflate();
        }

        return (CartGroupChargeFragment) parentFragment.getChildFragmentManager().findFragmentById(R.id.fragment_group_charge);
    }
}
