package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

public class PurchaseClickBinder
        implements ValueCallback2
{
    final PurchaseViewHolder holder;

    public PurchaseClickBinder(PurchaseViewHolder paramPurchaseViewHolder)
    {
        this.holder = paramPurchaseViewHolder;
    }

    public void bind(String paramString, View view)
    {
        // Each bound view posts the given string when clicked.
        view.setOnClickListener(new PurchaseClickListener(this, paramString));
    }

    public void onValue(String paramString, Object paramObject)
    {
        // The value must be a View, or the cast throws ClassCastException.
        bind(paramString, (View) paramObject);
    }
}
