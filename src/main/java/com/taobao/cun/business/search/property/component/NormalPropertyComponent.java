/*
 * Strip item for a normal property: a text cell showing the property's name, a quarter of the
 * screen wide. The view is built once, on the first createView, and then cached. setSelected
 * switches its text color and background between the selected and normal styles.
 */
package com.taobao.cun.business.search.property.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.ui.UIHelper;

public class NormalPropertyComponent extends PropertyComponent {

    private View itemView;
    public Result.Property property;

    @Override
    public View createView(Context context, View containter) {
        // The view is inflated only once, so later calls return the same instance and ignore the
        // context passed in.
        if (itemView == null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    UIHelper.getScreenWidth(CunAppContext.getApplication()) / 4,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater = LayoutInflater.from(context);
            itemView = inflater.inflate(R.layout.preperty_item, null);
            TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setText(property.name);

            itemView.setLayoutParams(lp);
        }
        return itemView;
    }

    @Override
    public void setSelected(boolean boo) {
        // createView must have run first, since itemView is only assigned there.
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        textView.setTextColor(boo ? 0xFFFF4000 : 0xFF6C6C6C);
        textView.setBackgroundResource(boo ? R.drawable.property_item_selected_bg : R.drawable.property_item_bg);
    }

    public NormalPropertyComponent(Result.Property property) {
        this.property = property;
    }
}
