/*
 * Shows the quantity stepper, a number view between decrease and increase buttons, each held in a
 * public field tagged with its own key. bindData writes the quantity and turns interaction on or
 * off from the component status through setStatus.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import unnamed.ObservedField;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

/**
 * 商品数量组件ViewHolder
 */
@ObservedType
public class QuantityViewHolder extends PurchaseViewHolder {

    @ObservedField(key = "editQuantity")
    public TextView tvEdit;

    @ObservedField(key = "decreaseQuantity")
    public ImageView ivDecrease;

    @ObservedField(key = "increaseQuantity")
    public ImageView ivIncrease;

    public QuantityViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_quantity, null);
        tvEdit = (TextView) view.findViewById(R.id.tv_num);
        ivIncrease = (ImageView) view.findViewById(R.id.iv_increase);
        ivDecrease = (ImageView) view.findViewById(R.id.iv_decrease);
        return view;
    }

    @Override
    public void bindData() {
        QuantityComponent quantityComponent = (QuantityComponent) component;
        // Concatenating with "" turns the quantity into a String before setText.
        tvEdit.setText(quantityComponent.getQuantity() + "");
        ComponentStatus status = quantityComponent.getStatus();
        // Only NORMAL and DISABLE change the state; any other status keeps whatever the previous
        // bind set.
        if (status == ComponentStatus.NORMAL) {
            setStatus(true);
        } else if (status == ComponentStatus.DISABLE) {
            setStatus(false);
        }

    }

    /**
     * Sets clickable and focusable together on all three views. True lets the user edit and step
     * the quantity, and false blocks all three.
     */
    private void setStatus(boolean status) {
        tvEdit.setClickable(status);
        tvEdit.setFocusable(status);
        ivIncrease.setClickable(status);
        ivIncrease.setFocusable(status);
        ivDecrease.setClickable(status);
        ivDecrease.setFocusable(status);
    }
}
