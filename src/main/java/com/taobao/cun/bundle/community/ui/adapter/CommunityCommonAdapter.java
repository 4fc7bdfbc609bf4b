/*
 * ListView adapter for a mixed list of ICommunityItemModel rows, where each item's
 * CommunityItemType sets its view type and, through CommunityHolderFactory, the holder that builds
 * and binds its view. getView asks the factory for a holder only when no recycled view is given,
 * stores the holder as the view's tag, and rebinds the item on every call. setItems replaces the
 * list and addItems appends to it; neither calls notifyDataSetChanged, so callers must.
 */
package com.taobao.cun.bundle.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityHolderFactory;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommonAdapter extends BaseAdapter{

	private List<ICommunityItemModel> items;
	private Context context;
	
	private CommunityHolderFactory holderFactory;
	
	public CommunityCommonAdapter(Context c){
		this.context = c;
		holderFactory = CommunityHolderFactory.getInstance();
	}
	
	/**
	 * Keeps the caller's list by reference, so later addItems calls append to that same list.
	 */
	public void setItems(List<ICommunityItemModel> list) {
		this.items = list;
	}
	
	/**
	 * With no list yet and a null argument, this leaves an empty list, so getCount returns 0.
	 */
	public void addItems(List<ICommunityItemModel> list){
		if(items == null){
			items = new ArrayList<ICommunityItemModel>();
			if(list != null){
				items.addAll(list);
			}
		}else{
			if(list != null){
				items.addAll(list);
			}
		}
	}
	
	public List<ICommunityItemModel> getItems(){
		return items;
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when items are inserted before it.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A null list or null item falls back to view type 0.
		if (items != null) {
			ICommunityItemModel item = items.get(position);
			if (item != null) {
				CommunityItemType type = item.getItemModelType();
				return type.getValue();
			}
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// One view type per enum constant, 18 in all.
		return CommunityItemType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ICommunityViewHolder holder;
		// A recycled convertView already carries its holder in its tag, so only a fresh view needs
		// the factory.
		if(convertView == null){
			holder = holderFactory.createHolder(items.get(position), context);
			if(holder == null){
				Logger.e("UserCenterAdapter", "holder is null,position = " + position + ",model = " + items.get(position));
				// convertView is still null at this point, so a type with no holder yields a null
				// view.
				return convertView;
			}
			convertView = holder.createView(context, parent); 
			convertView.setTag(holder);
		}else{
			holder = (ICommunityViewHolder)convertView.getTag();
		}
		
		holder.bindItem(position, items.get(position));
		
		return convertView;
	}

}
