/*
 * Dismisses the item's pop-up, stores the item on the fragment as mToDeleteItemComponent, then
 * issues fragment request 702.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.taobao.android.trade.cart.CartFragment;

import java.util.HashMap;

/**
 * The delete entry of an item's pop-up: closes the pop-up and deletes that item.
 */
public class PopupDeleteClickListener implements View.OnClickListener {

    private final CartFragment fragment;

    private final ItemComponent2 item;

    private final PopupWindow popup;

    public PopupDeleteClickListener(CartFragment fragment, ItemComponent2 item, PopupWindow popup) {
        this.fragment = fragment;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        fragment.mToDeleteItemComponent = item;
        // The parameter map is empty, so the item reaches the request only through the field set
        // just above.
        fragment.request(702, new HashMap<String, Object>());
    }
}
