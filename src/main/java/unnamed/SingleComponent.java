package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

/**
 * Section for the single-item type. It renders by binding itself to a single-item holder, which is
 * created new or recovered from the recycled view's tag.
 */
public class SingleComponent extends BaseComponent2 {
    @Override
    public ComponentType getType() {
        return ComponentType.SINGLE_ITEM;
    }

    @Override
    public View getView(Context context, View parent) {
        SingleItemHolder holder = parent == null ? new SingleItemHolder(context)
                : (SingleItemHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
