/*
 * Opens the holder's copy popup at the long-pressed text view and returns false, so the long click
 * is reported as not consumed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

class OrderInfoLongClickListener implements View.OnLongClickListener {
    final OrderInfoHolder holder;

    OrderInfoLongClickListener(OrderInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof TextView) {
            holder.infoAdapter.showAt(view);
        }
        return false;
    }
}
