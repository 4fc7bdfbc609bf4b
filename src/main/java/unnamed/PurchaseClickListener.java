package unnamed;

import android.view.View;

class PurchaseClickListener
        implements View.OnClickListener
{
    final PurchaseClickBinder binder;
    final String text;

    PurchaseClickListener(PurchaseClickBinder paramPurchaseClickBinder, String paramString)
    {
        this.binder = paramPurchaseClickBinder;
        this.text = paramString;
    }

    public void onClick(View paramView)
    {
        // The view stays disabled only while post runs and is enabled again right after.
        paramView.setEnabled(false);
        EventBus.post(new TaggedMessage(this.text, this.binder.holder.component, paramView, binder.holder));
        paramView.setEnabled(true);
    }
}
