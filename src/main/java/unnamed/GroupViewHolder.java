/*
 * Inflates the group header layout once and keeps its text view. The holder is stored as the
 * view's tag so that recycled views can find it again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class GroupViewHolder {
    public TextView groupTextView;

    public View view;

    public GroupViewHolder(Context context) {
        view = View.inflate(context, R.layout.component_service_group, null);

        //分组
        groupTextView = (TextView) view.findViewById(R.id.service_group);

        view.setTag(this);
    }

    public void bind(GroupComponent component) {
        groupTextView.setText(component.groupName);
    }
}
