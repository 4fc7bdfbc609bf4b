/*
 * Click handler that asks the presenter of the wrapped cart fragment to refresh on each click,
 * ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

public class CartRefreshClickListener implements View.OnClickListener {
    final CartFragment fragment;

    public CartRefreshClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CartFragment.getPresenter(this.fragment).refresh();
    }
}
