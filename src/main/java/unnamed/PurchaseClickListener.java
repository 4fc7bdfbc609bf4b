/*
 * Click listener that posts a TaggedMessage to EventBus with its tag, the holder's component, the
 * clicked view and the holder.
 */
package unnamed;

import android.view.View;

class PurchaseClickListener
        implements View.OnClickListener
{
    final PurchaseClickBinder binder;
    final String tag;

    PurchaseClickListener(PurchaseClickBinder binder, String tag)
    {
        this.binder = binder;
        this.tag = tag;
    }

    public void onClick(View view)
    {
        // The view is disabled only while post runs and is re-enabled right after it returns.
        view.setEnabled(false);
        EventBus.post(new TaggedMessage(this.tag, this.binder.holder.component, view, binder.holder));
        view.setEnabled(true);
    }
}
