/*
 * Handles taps on a promotion row's take button by looking up the item at the tagged position and
 * passing it to the adapter's listener.
 */
package unnamed;

import android.view.View;

class PromotionClickListener3 implements View.OnClickListener{

    final PromotionAdapter adapter;

    PromotionClickListener3(PromotionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_getpromotion) {
            // Rows shown as taken never get a position tag, and with no tag or no listener the tap
            // is ignored.
            Integer pos = (Integer) v.getTag();
            if (pos != null && adapter.listener != null) {
                PromotionItem item = adapter.items.get(pos.intValue());
                adapter.listener.onPromotionSelected(item);
            }
        }
    }
}
