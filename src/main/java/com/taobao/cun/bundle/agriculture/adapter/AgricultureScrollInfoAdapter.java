/*
 * Shows information news items in a RecyclerView with a single holder type. Each bind fills the
 * holder from the item at its position.
 */
package com.taobao.cun.bundle.agriculture.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home.InformationNewViewHolder;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoNewsModel;

import java.util.ArrayList;
import java.util.List;

public class AgricultureScrollInfoAdapter extends RecyclerView.Adapter {
    /**
     * Replaced whole by setNewsList. A null list is allowed and shows no rows.
     */
    List<AgricultureInfoNewsModel> newsList = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates InformationNewViewHolder.
        bindInformationHolder((InformationNewViewHolder) holder, position);
    }

    public InformationNewViewHolder createInformationHolder(ViewGroup parent, int viewType) {
        return new InformationNewViewHolder(parent);
    }

    public void bindInformationHolder(InformationNewViewHolder holder, int position) {
        holder.bindData(newsList.get(position), position);
    }

    public void setNewsList(List<AgricultureInfoNewsModel> newsList) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInformationHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }
}
