/*
 * Renders a list row with an icon, a label and an optional action text, reusing a recycled row
 * when one is passed in. getView either takes the Holder stored as the recycled view's tag or
 * inflates a new layout through Holder, then binds all four fields. Tapping the action posts
 * actionPayload, unchanged, on the default EventBus, so its runtime type decides which subscribers
 * handle it.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

public class CategoryIconTitleComponent implements IComponent {
    public int iconResId;
    public String label;
    public String actionText;
    /**
     * Object posted on the EventBus when the action text is tapped; with no payload the action
     * shows but does nothing.
     */
    public Object actionPayload;

    public CategoryIconTitleComponent(int iconResId, String label, String actionText, Object actionPayload) {
        this.iconResId = iconResId;
        this.label = label;
        this.actionPayload = actionPayload;
        this.actionText = actionText;
    }

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Holder holder;
        if (convertView != null) {
            // Only views built by Holder carry a Holder tag, so convertView must come from an
            // earlier call on this component type.
            holder = (Holder) convertView.getTag();
        } else {
            holder = new Holder(context);
            convertView = holder.view;
        }
        holder.bind(iconResId, label, actionText, actionPayload);
        return convertView;
    }

    static class Holder {
        View view;
        ImageView icon;
        TextView label;
        TextView action;

        Holder(Context context) {
            view = View.inflate(context, R.layout.category_component_icon_title, null);
            view.setTag(this);
            icon = (ImageView) view.findViewById(R.id.icon);
            label = (TextView) view.findViewById(R.id.label);
            action = (TextView) view.findViewById(R.id.action);
        }

        void bind(int iconResId, String label, String actionText, final Object actionPayload) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            icon.setImageResource(iconResId);
            this.label.setText(label);
            // Empty or null action text hides the action with INVISIBLE, which keeps its space, so
            // rows line up whether or not an action is shown.
            if (StringUtil.isNotEmpty(actionText)) {
                action.setText(actionText);
                action.setVisibility(View.VISIBLE);
                if (actionPayload != null) {
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dex2jar3.b(dex2jar3.a() ? 1 : 0);
                            EventBus.getDefault().post(actionPayload);
                        }
                    });
                } else {
                    // Clearing the listener matters because a recycled view may still hold the
                    // handler bound for a previous row's payload.
                    action.setOnClickListener(null);
                }
            } else {
                action.setVisibility(View.INVISIBLE);
            }
        }
    }
}
