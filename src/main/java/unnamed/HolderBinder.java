package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

/**
 * Gets each bound view of a purchase holder with its ObservedField key, and makes a click on it
 * post an ArgsEvent under that key with the holder's component, the clicked view and the holder.
 * A view whose holder already set its own click listener in makeView keeps it.
 */
public class HolderBinder implements ValueCallback2<Object> {

    private final PurchaseViewHolder holder;

    public HolderBinder(PurchaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValue(final String tag, Object value) {
        if (value instanceof View && !((View) value).hasOnClickListeners()) {
            ((View) value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.post(new ArgsEvent(tag, holder.component, v, holder));
                }
            });
        }
    }
}
