/*
 * Forwards clicks on list rows to the controller's performItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final RefundOrderListController controller;

    ItemClickListener(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions below 0 or at or past getCount() are not adapter rows, so they are dropped and
        // never reach performItemClick or getItem.
        if (i >= 0 && i < controller.adapter.getCount()) {
            controller.performItemClick(i);
        }
    }
}
