/*
 * Supplies the holder for a view type; the multi-type adapter calls it from onCreateViewHolder,
 * passing its own inflater and the parent RecyclerView.
 */
package com.taobao.cun.ui.recycleview.adapter.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface IViewHolderCreator {

    /**
     *
     * 通过BaseMultiTypeRecycleViewAdapter.onCreateViewHolder传递过来的ViewType，
     * 加载出对应的ViewHolder即可
     *
     */
    RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) throws IllegalArgumentException;

}
