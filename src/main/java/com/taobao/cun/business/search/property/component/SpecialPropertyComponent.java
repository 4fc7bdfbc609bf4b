/*
 * Strip item for a special filter: the filter's title with a right-hand indicator showing whether
 * any of its sub-filters is checked. An extra left-hand image appears when isDouble11 is set. The
 * view is built and cached on the first createView.
 */
package com.taobao.cun.business.search.property.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;

public class SpecialPropertyComponent extends PropertyComponent {

    private View itemView;

    public Result.SpecialFilter specialFilter;

    public SpecialPropertyComponent(Result.SpecialFilter specialFilter) {
        this.specialFilter = specialFilter;
    }

    @Override
    public View createView(Context context, View containter) {

        if (itemView == null) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            LayoutInflater inflater = LayoutInflater.from(context);
            itemView = inflater.inflate(R.layout.special_preperty_item, null);
            TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setText(specialFilter.title);
            boolean selected = false;
            // The loop stops at the first checked sub-filter, so the result is true if any entry
            // is checked. For example, the values false, true, false give true. An empty list
            // leaves it false.
            for (Result.SubFilter subFilter : specialFilter.subFilterList) {
                selected = subFilter.subFilterValue;
                if (selected) {
                    break;
                }
            }
            Drawable drawable;
            // The indicator is chosen only when the view is first built, so later sub-filter
            // changes do not redraw it through this component.
            if (selected) {
                drawable = context.getResources().getDrawable(R.drawable.special_filter_selected);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.special_filter_normal);
            }
            

            // setCompoundDrawables draws nothing sensible for a drawable without bounds, so each
            // one is sized to its minimum width and height first.
            setDrawableBounds(drawable);
            Drawable leftDrawable = null;
            if (specialFilter.isDouble11) {
                leftDrawable = context.getResources().getDrawable(
                        R.drawable.double11_special_filter_img);
                setDrawableBounds(leftDrawable);
            }
            // The left slot stays null unless isDouble11 is set; the right slot always holds the
            // indicator.
            textView.setCompoundDrawables(leftDrawable, null,
                    drawable, null);
            itemView.setLayoutParams(lp);
        }
        return itemView;
    }

    @Override
    public void setSelected(boolean boo) {
    }

    private void setDrawableBounds(Drawable drawable) {
        // The null check covers the left drawable, which is only loaded in the isDouble11 case.
        if (drawable!=null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }
    
    
}
