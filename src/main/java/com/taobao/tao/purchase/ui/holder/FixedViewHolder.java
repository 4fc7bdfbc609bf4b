/*
 * Base for holders whose view lives in a fixed container of the purchase activity layout.
 * setParentContainer finds the container, makeView fills it through the subclass's
 * inflateContentView, and bindData does nothing unless overridden.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.PurchaseCoreActivity;

public abstract class FixedViewHolder extends PurchaseViewHolder {

    public ViewGroup parent;

    public PurchaseCoreActivity activity;

    public FixedViewHolder(Context context) {
        super(context);
        // The context must be a PurchaseCoreActivity, or this cast throws ClassCastException.
        activity = (PurchaseCoreActivity) context;
    }

    public void setParentContainer(int id) {
        parent = (ViewGroup) activity.findViewById(id);
    }

    @Override
    protected View makeView() {
        View contentView = inflateContentView();
        // Subclasses that inflate with parent as root get parent back, already attached. Only a
        // detached view is added, sized to fill the container.
        if (parent != contentView) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(contentView, params);
        }
        return parent;
    }

    public abstract View inflateContentView();

    @Override
    protected void bindData() {
    }
}
