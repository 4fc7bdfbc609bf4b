/*
 * Section for the quarter-item type. It renders by binding itself to a quarter holder, which is
 * created new or recovered from the recycled view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class QuarterComponent extends BaseComponent2 {
    @Override
    public ComponentType getType() {
        return ComponentType.QUARTER_ITEM;
    }

    @Override
    public View getView(Context context, View parent) {
        QuarterItemHolder holder = parent == null ? new QuarterItemHolder(context)
                : (QuarterItemHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
