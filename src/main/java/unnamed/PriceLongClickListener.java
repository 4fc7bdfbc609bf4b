/*
 * Long-pressing the price posts a new ItemModel through EventCenterManager with the owning cell's
 * context, and returns true to consume the press.
 */
package unnamed;

import android.view.View;

class PriceLongClickListener implements View.OnLongClickListener{
    final PriceCell owner;

    PriceLongClickListener(PriceCell owner){
        this.owner=owner;
    }

    @Override
    public boolean onLongClick(View view) {
        ItemModel DebugItemModel = new ItemModel();
        EventCenterManager.post(owner.context, DebugItemModel);
        return true;
    }
}
