/*
 * Footer row that shows a progress spinner and also triggers paging. createView inflates the
 * spinner layout. bindItem stores the model and calls onLoadMore on its loadMoreListener when a
 * listener is set, so every bind of this row fires the callback again, rebinds of the same model
 * included.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLoadMoreModel;

public class CommunityLoadMoreHolder implements ICommunityViewHolder<CommunityLoadMoreModel> {
    private ProgressBar progressBar;
    private View rootView;
    CommunityLoadMoreModel model;
    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        rootView=LayoutInflater.from(parentContext).inflate(R.layout.layout_community_item_load_more, parent, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        progressBar.invalidate();
        return rootView;
    }

    @Override
    public void bindItem(int position, CommunityLoadMoreModel model) {
        this.model=model;
        // With no listener the row only shows the spinner.
        if (this.model.loadMoreListener != null) {
            this.model.loadMoreListener.onLoadMore();
        }
    }
}
