/*
 * Blank row of a set height, used for top padding and for template types registered to it. Its
 * holder is created new or recovered from the recycled view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class SpaceComponent extends BaseComponent2 {
    public int height;

    @Override
    public ComponentType getType() {
        return ComponentType.SPACE_ITEM;
    }

    @Override
    public View getView(Context context, View parent) {
        SpaceHolder holder = parent == null ? new SpaceHolder(context)
                : (SpaceHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
