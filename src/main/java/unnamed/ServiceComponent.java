/*
 * Section for the service-item type. On top of the base background, it takes an extra service
 * color from the theme. It renders through a service holder that is created new or recovered from
 * the recycled view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class ServiceComponent extends BaseComponent2 {

    public int color;

    @Override
    public ComponentType getType() {
        return ComponentType.SERVICE_ITEM;
    }

    @Override
    public View getView(Context context, View parent) {
        ServiceItemHolder holder = parent == null ? new ServiceItemHolder(context)
                : (ServiceItemHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }

    @Override
    public void applyStyle(MarketTheme theme) {
        super.applyStyle(theme);
        // White is the default passed in for the theme's service color.
        color = MarketViews.parseColor(theme.serviceColor, Color.WHITE);
    }
}
