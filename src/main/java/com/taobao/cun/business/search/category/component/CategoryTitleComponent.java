/*
 * Renders a single-line category heading in a recyclable row, keeping the Holder as the view's tag
 * so a recycled row is only rebound, not inflated again.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.model.CategoryNode;

public class CategoryTitleComponent implements IComponent {
    /**
     * Not set by the constructor; when a caller assigns it, its name is shown instead of title.
     */
    public CategoryNode categoryNode;
    public String title;

    public CategoryTitleComponent(String title) {
        this.title = title;
    }

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Holder holder;
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            holder = new Holder(context);
            convertView = holder.view;
        }
        holder.bind(categoryNode != null ? categoryNode.name : title);
        return convertView;
    }

    static class Holder {
        View view;
        TextView label;

        Holder(Context context) {
            view = View.inflate(context, R.layout.category_component_second_category, null);
            view.setTag(this);
            label = (TextView) view.findViewById(R.id.second_category);
        }

        void bind(String title) {
            label.setText(title);
        }
    }
}
