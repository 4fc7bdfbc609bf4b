/*
 * A list row for one service item; it reports the SERVICE type and binds into a ServiceViewHolder.
 * The separator flags default to inside shown and outside hidden, and ComponentListBuilder changes
 * them for the last row of a group and of the whole list.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.business.service.ui.component.AbstractComponent;

public class ServiceComponent2 extends AbstractComponent {
    public ServiceItem service;

    public boolean showInsideSeparator = true;
    public boolean showOutsideSeparator = false;

    public ServiceComponent2(ServiceItem service) {
        this.service = service;
    }

    @Override
    public Type getType() {
        return Type.SERVICE;
    }

    @Override
    public View createView(Context context, View convertView) {
        ServiceViewHolder viewHolder;
        // A recycled view carries its holder as its tag; the holder is reused and rebound.
        if (convertView == null) {
            viewHolder = new ServiceViewHolder(context);
        } else {
            viewHolder = (ServiceViewHolder) convertView.getTag();
        }
        viewHolder.bind(this);
        return viewHolder.view;
    }
}
