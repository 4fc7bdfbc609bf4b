/*
 * Shows a multi-select component as one row of the shared select layout. makeView inflates the
 * layout and keeps its title and value TextViews, and bindData fills them from the component's
 * title and description. The root view is kept in a public field tagged with the
 * showMultiSelectDialog key.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import unnamed.ObservedField;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

/**
 * 多项选择组件ViewHolder
 */
@ObservedType
public class MultiSelectViewHolder extends PurchaseViewHolder {

    protected TextView tvTitle;
    protected TextView tvSelectedValue;

    @ObservedField(key = "showMultiSelectDialog")
    public View view;

    public MultiSelectViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        view = View.inflate(context, R.layout.purchase_select, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvSelectedValue = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    public void bindData() {
        MultiSelectComponent multiSelectComponent = (MultiSelectComponent) component;
        String desc = multiSelectComponent.getDesc();
        // Only a null description falls back to the "not selected" text; an empty description is
        // shown as an empty line.
        if (desc == null) {
            desc = "未选择";
        }
        tvTitle.setText(multiSelectComponent.getTitle());
        tvSelectedValue.setText(desc);
    }
}
