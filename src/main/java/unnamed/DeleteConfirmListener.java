package unnamed;

import android.view.View;

import com.taobao.android.trade.cart.CartFragment;

import java.util.HashMap;

/**
 * Confirms deleting from the cart: the one item the dialog was opened for, or, when that is
 * null, the checked items.
 */
public class DeleteConfirmListener implements View.OnClickListener {

    private final CartFragment fragment;

    private final int itemCount;

    private final ItemComponent2 item;

    public DeleteConfirmListener(CartFragment fragment, int itemCount, ItemComponent2 item) {
        this.fragment = fragment;
        this.itemCount = itemCount;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.mToDeleteItemComponent = item;
        fragment.request(702, new HashMap<String, Object>());
        if (CartManager.getDelegate() != null) {
            CartManager.getDelegate().onViewClickedFor(v, itemCount);
        }
    }
}
