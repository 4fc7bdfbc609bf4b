/*
 * Fills an already created holder from an item bean; the multi-type adapter makes one instance per
 * view type and reuses it for every bind of that type.
 */
package com.taobao.cun.ui.recycleview.adapter.multitype;

import android.support.v7.widget.RecyclerView;

import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;

public interface IViewProvider {

    void provideView(BaseMultiTypeRecycleViewAdapter adapter, RecyclerView.ViewHolder holder, IItemBean itemBean, int position);
}
