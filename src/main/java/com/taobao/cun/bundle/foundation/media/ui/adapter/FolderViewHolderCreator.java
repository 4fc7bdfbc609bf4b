/*
 * Maps view types to holders for the folder list. Type 0 builds an empty spacer holder and type 1
 * builds a folder-row holder bound by NormalFolderViewProvider. These numbers must match
 * getViewType in EmptyItemBean and NormalFolderItemBean.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewHolderCreator;

public class FolderViewHolderCreator implements IViewHolderCreator {

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater,
            ViewGroup parent, int viewType) throws IllegalArgumentException {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
        case 0:
            View emptyView = layoutInflater.inflate(R.layout.cun_media_recycleview_empty,
                    parent, false);
            viewHolder=new EmptyViewProvider.ViewHolder(emptyView);
            break;
        case 1:
            // Inflated against the parent without attaching, so the row's layout params resolve
            // while the adapter adds the view itself.
            View view = layoutInflater.inflate(R.layout.cun_media_item_multiselect_folderlist,
                    parent, false);
            viewHolder=new NormalFolderViewProvider.ViewHolder(view);
            break;
        // Any view type other than 0 or 1 fails here with IllegalArgumentException.
        default:
            throw new IllegalArgumentException("Plz set proper recycle item viewType in ItemBean!");
        }
        return viewHolder;
    }

}
