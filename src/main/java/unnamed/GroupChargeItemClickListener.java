/*
 * Handles a press on a charge group's button: it gathers the goods info of every item in that
 * group, passes the list to the adapter's selection callback, then calls the adapter's click
 * listener with the same view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class GroupChargeItemClickListener implements View.OnClickListener {
    final GroupChargeAdapter adapter;
    final CartChargeGroup chargeGroup;

    GroupChargeItemClickListener(GroupChargeAdapter adapter, CartChargeGroup chargeGroup) {
        this.adapter = adapter;
        this.chargeGroup = chargeGroup;
    }

    @Override
    public void onClick(View v) {
        List<ItemComponent2> selectedCartComponents = new ArrayList<ItemComponent2>();
        for(SyntheticCartComponent c : chargeGroup.getItems()) {
            selectedCartComponents.add(c.getGoodsInfo());
        }

        // The selection goes out before the click listener runs, so the receiver has the chosen
        // items before any close starts.
        if (adapter.selectionCallback != null) {
            adapter.selectionCallback.call(selectedCartComponents);
        }

        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
