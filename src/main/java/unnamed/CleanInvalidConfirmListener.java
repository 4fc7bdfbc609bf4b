/*
 * Sets the fragment's clean-invalid flag and then calls the fragment's request with code 702 and
 * an empty map.
 */
package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

import java.util.HashMap;

/**
 * Confirms deleting every item that can no longer be bought.
 */
public class CleanInvalidConfirmListener implements View.OnClickListener {

    private final CartFragment fragment;

    public CleanInvalidConfirmListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // CleanInvalidCancelListener sets this flag back to false.
        fragment.mIsCleanInvalidGoods = true;
        fragment.request(702, new HashMap<String, Object>());
    }
}
