/*
 * Adapts a RecyclerView view holder to the component holder contract. The row view is either
 * passed in, or inflated from a layout into the parent's context without attaching it, and getView
 * returns that row.
 */
package com.taobao.cun.ui.dynamic.framework;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IComponentHolder<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The parent supplies the context and layout params, but inflate is passed false, so
     * RecyclerView attaches the row itself later.
     */
    public BaseViewHolder(ViewGroup parent, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public View getView() {
        return itemView;
    }

}
