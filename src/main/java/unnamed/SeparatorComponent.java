/*
 * Separator row whose color, height and line color are set directly by the factory rather than
 * parsed from JSON. It is drawn by an ear separator holder bound to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class SeparatorComponent extends BaseComponent2 {
    public int color;
    public int height;
    public int lineColor;

    @Override
    public ComponentType getType() {
        return ComponentType.SEPARATOR_EAR;
    }

    @Override
    public View getView(Context context, View parent) {
        EarSeparatorHolder holder = parent == null ? new EarSeparatorHolder(context)
                : (EarSeparatorHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
