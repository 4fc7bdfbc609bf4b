/*
 * A list row for a group heading; it reports the GROUP type and binds its name into a
 * GroupViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.business.service.ui.component.AbstractComponent;

public class GroupComponent extends AbstractComponent {
    public String groupName;

    public GroupComponent(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public Type getType() {
        return Type.GROUP;
    }

    @Override
    public View bindView(Context context, View convertView) {
        GroupViewHolder viewHolder;
        // A recycled view carries its holder as its tag. The cast depends on the adapter passing
        // only views of the same GROUP type.
        if (convertView == null) {
            viewHolder = new GroupViewHolder(context);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.bind(this);
        return viewHolder.view;
    }
}
