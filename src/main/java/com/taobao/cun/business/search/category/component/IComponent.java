package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.view.View;

/**
 * One row type for a list. convertView is either null or a view that this same component type
 * returned before.
 */
public interface IComponent {
    public View getView(Context context, View convertView);
}
