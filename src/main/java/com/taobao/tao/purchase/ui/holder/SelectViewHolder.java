/*
 * Shows a single-select component as a title plus the chosen option's name, using the same select
 * layout as the multi-select holder. The root view is kept in a public field tagged with the
 * showSingleSelectDialog key.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import unnamed.ObservedField;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

/**
 * 单选择组件ViewHolder
 */
@ObservedType
public class SelectViewHolder extends PurchaseViewHolder {

    protected TextView tvTitle;
    protected TextView tvDesc;

    @ObservedField(key = "showSingleSelectDialog")
    public View view;

    public SelectViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        view = View.inflate(context, R.layout.purchase_select, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    public void bindData() {
        SelectComponent selectComponent = (SelectComponent) component;
        SelectOption selectableItem = selectComponent.getSelectedOption();
        // Starts as the "not selected" text and is replaced only when an option is selected; the
        // option's name is then shown as given.
        String desc = "未选择";
        if (selectableItem != null) {
            desc = selectableItem.getName();
        }

        tvTitle.setText(selectComponent.getTitle());
        tvDesc.setText(desc);
    }
}
