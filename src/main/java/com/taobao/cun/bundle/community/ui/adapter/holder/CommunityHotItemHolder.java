/*
 * Hosts a horizontally scrolling strip of hot communities inside a single list row. createView
 * inflates the row and sets up a nested RecyclerView with its own CommunityRecycleAdapter, a
 * horizontal layout, a white background and a divider decoration. Both binding paths end in
 * bindItem, which passes the model's hotCommunities list to that adapter and refreshes it.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.CommunityRecycleAdapter;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityHotListModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.ui.recycleview.itemdecoration.LinearDividerItemDecoration;

public class CommunityHotItemHolder implements ICommunityViewHolder<CommunityHotListModel>, IComponentHolder {
    private RecyclerView recyclerView;
    /**
     * Created once per holder in createView and reused for every bind, so rebinding only replaces
     * the adapter's data.
     */
    private CommunityRecycleAdapter adapter;

    @Override
    public void recycle() {

    }

    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        View view =  LayoutInflater.from(parentContext).
                inflate(R.layout.layout_community_hot_item, parent,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.hot_recycleview);
        adapter = new CommunityRecycleAdapter(parentContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(parentContext.getResources().
                getDrawable(R.drawable.community_hot_separate), 0));
        return view;
    }

    @Override
    public void bindData(int position, ComponentDataWrapper dataAdapter, IComponentFeature feature) {
        // The wrapper must be non-null. A null model inside it is tolerated because bindItem skips
        // it.
        bindItem(position,(CommunityHotListModel) dataAdapter.getData());
    }

    @Override
    public void bindItem(int position, CommunityHotListModel model) {
        // With a null model the strip keeps the list it showed last.
        if(model!=null){
            adapter.setData(model.hotCommunities);
            // Full refresh after the data is replaced, so the nested list redraws every item.
            adapter.notifyDataSetChanged();
        }
    }
}
