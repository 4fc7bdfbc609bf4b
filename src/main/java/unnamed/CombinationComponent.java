/*
 * Section for the combination-item type. It renders by binding itself to a combination holder,
 * which is created new or recovered from the recycled view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class CombinationComponent extends BaseComponent2 {
    @Override
    public ComponentType getType() {
        return ComponentType.COMBINATION_ITEM;
    }

    @Override
    public View getView(Context context, View parent) {
        CombinationItemHolder holder = parent == null ? new CombinationItemHolder(context)
                : (CombinationItemHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
