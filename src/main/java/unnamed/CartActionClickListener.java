/*
 * Click handler that runs the action handler obtained from the wrapped cart fragment on every
 * click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

public class CartActionClickListener implements View.OnClickListener {
    final CartFragment fragment;

    public CartActionClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CartFragment.getActionHandler(this.fragment).handle();
    }
}
