/*
 * Reloads the cart when the error popup asks for a refresh.
 */
package unnamed;

import com.taobao.android.trade.cart.CartFragment;

public class CartReloadCallback implements ErrorPopupView.RefreshCallback {
    final CartFragment fragment;

    public CartReloadCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cart type of the loaded data is used first; with no data yet, the fragment's current
        // cart is reloaded instead.
        if (CartFragment.getCartData(fragment) != null) {
            CartFragment.refreshCart(fragment, CartFragment.getCartData(fragment).getCartType(), false);
        } else {
            CartFragment.refreshCart(fragment, CartFragment.getCurrentCart(fragment), false);
        }
    }
}
