/*
 * Supplies a full-width divider row one pixel high; a recycled convertView is returned untouched
 * because it already has that size.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;

public class SeparatorComponent implements IComponent {

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(convertView==null){
            convertView = View.inflate(context, R.layout.separator, null);
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // AbsListView.LayoutParams is created when the inflated view has none, so the row fits
            // a list parent; existing params only get their height set to 1.
            if(layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                layoutParams.height = 1;
            }
            convertView.setLayoutParams(layoutParams);
        }
        return convertView;
    }
}
