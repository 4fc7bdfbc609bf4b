/*
 * Adapts a list of Component objects to an Android list. getView reuses or creates a
 * CartBaseViewHolder for each row, applies the current edit mode, binds the row's component, and
 * records the first holder seen at each position in holders. Subclasses pick the holder type
 * through createHolder. setComponents replaces the data and empties the holder cache before the
 * list redraws.
 */
package com.taobao.cart.protocol.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar2;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;

public abstract class CartAbstractAdapter extends BaseAdapter {
	

	public List<Component> components;
	/**
	 * Keyed by row position, and only the first holder bound at a position is stored. Recycled
	 * rows carry their holder with them, so one holder can appear under several positions.
	 */
	public SparseArray<CartBaseViewHolder> holders = new SparseArray<CartBaseViewHolder>();
	public Context context;
	private boolean editMode;

	public CartAbstractAdapter(Context ctx){
		this.context = ctx;
	}
	
	/**
	 * Every list, an empty one too, clears the cached holders and notifies the view.
	 */
	public void setComponents(List<Component> components){
		this.components = components;
		holders.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		return components.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return position;
	}

	@Override
	public int getCount() {
		return components != null ? components.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CartBaseViewHolder holder = null;
		
		if(convertView == null){
			holder = createHolder(position);
			convertView = holder.makeView(null);
			convertView.setTag(holder);
		}else{
			holder = (CartBaseViewHolder) convertView.getTag();
		}
		
		// Set before bind so that refreshView already sees the current mode.
		holder.setEditMode(editMode);
		holder.bind(components.get(position));
		if(holders.get(position) == null){
			holders.put(position, holder);
		}
		return convertView;
	}
	
	public abstract CartBaseViewHolder createHolder(int position);
	
	public void reset(){
		
	}
	
	public void setEditMode(boolean editing){
		this.editMode = editing;
	}
}
