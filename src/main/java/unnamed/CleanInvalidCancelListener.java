package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

/**
 * Cancels deleting the items that can no longer be bought.
 */
public class CleanInvalidCancelListener implements View.OnClickListener {

    private final CartFragment fragment;

    public CleanInvalidCancelListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mIsCleanInvalidGoods = false;
    }
}
