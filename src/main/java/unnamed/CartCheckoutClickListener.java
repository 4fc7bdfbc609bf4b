/*
 * Click handler for a checkout action: it asks the fragment's presenter to refresh, marks a
 * checkout as pending on the fragment and records tracking event 702 with an empty parameter map.
 */
package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

import java.util.HashMap;

public class CartCheckoutClickListener implements View.OnClickListener {
    final CartFragment fragment;

    public CartCheckoutClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CartFragment.getPresenter(this.fragment).refresh();
        HashMap hashMap = new HashMap();
        CartFragment.setCheckoutPending(this.fragment, true);
        CartFragment.trackEvent(this.fragment, 702, hashMap);
    }
}
