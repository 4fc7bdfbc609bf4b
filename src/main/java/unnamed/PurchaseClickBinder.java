/*
 * Value callback that, given a tag and a View, gives the view a PurchaseClickListener carrying
 * that tag and this binder.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

public class PurchaseClickBinder
        implements ValueCallback2
{
    final PurchaseViewHolder holder;

    public PurchaseClickBinder(PurchaseViewHolder holder)
    {
        this.holder = holder;
    }

    public void bind(String tag, View view)
    {
        view.setOnClickListener(new PurchaseClickListener(this, tag));
    }

    public void onValue(String tag, Object value)
    {
        // The value must be a View; anything else throws ClassCastException.
        bind(tag, (View) value);
    }
}
