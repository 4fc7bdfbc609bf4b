/*
 * Shows a toggle as a title with a checkbox. Both the checkbox and the whole row are public fields
 * tagged with the same checkToggle key. bindData copies the title and checked state and sets
 * clickability from the component status.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import unnamed.ObservedField;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

/**
 * 开关组件ViewHolder
 */
@ObservedType
public class ToggleViewHolder extends PurchaseViewHolder {

    protected TextView textView;
    @ObservedField(key = "checkToggle")
    public CheckBox checkBox;

    @ObservedField(key = "checkToggle")
    public View view;

    public ToggleViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        view = View.inflate(context, R.layout.purchase_checkbox, null);
        textView = (TextView) view.findViewById(R.id.tv_title);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        return view;
    }

    @Override
    public void bindData() {
        final ToggleComponent toggleComponent = (ToggleComponent) component;
        textView.setText(toggleComponent.getTitle());
        boolean checked = toggleComponent.isChecked();
        checkBox.setChecked(checked);
        ComponentStatus status = toggleComponent.getStatus();
        // NORMAL makes the row and checkbox clickable and the checkbox enabled, and DISABLE turns
        // all three off. Any other status leaves what the previous bind set.
        if (status == ComponentStatus.NORMAL) {
            view.setClickable(true);
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        } else if (status == ComponentStatus.DISABLE) {
            view.setClickable(false);
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        }

    }
}
