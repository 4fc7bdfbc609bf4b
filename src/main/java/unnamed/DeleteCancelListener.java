package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

/**
 * Cancels deleting: the next delete is of the checked items again.
 */
public class DeleteCancelListener implements View.OnClickListener {

    private final CartFragment fragment;

    public DeleteCancelListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mToDeleteItemComponent = null;
    }
}
