/*
 * ListView adapter that delegates each row to an ItemHolder, with holders kept in insertion order.
 * Each holder's concrete class becomes a view type, numbered by the order in which addHolder first
 * saw that class, so the list recycles views only between holders of the same class. getView asks
 * the holder to build its row, taking the clickable path when the holder's clickable flag is set,
 * and isEnabled defers to the holder. The view-type count is set by setViewTypeCount and may not
 * change once the list has queried it.
 */
package com.taobao.cun.bundle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar2;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
	protected Context context;
	protected ArrayList<ItemHolder> holders = new ArrayList<ItemHolder>();
	protected LayoutInflater inflater;

	/**
	 * Distinct holder classes; a class's index here is its view type. Entries are never removed,
	 * even after every holder of that class is gone.
	 */
	private ArrayList<Class> holderClasses = new ArrayList<Class>();
	/**
	 * Upper bound on distinct holder classes, since getItemViewType must return a value below it.
	 * An 11th class therefore needs a larger count set first.
	 */
	private int viewTypeCount = 10;
	private boolean typeCountLocked = false;
	
	
	
	   @Override
	   //与getHolder(position)意义重复，需说明使用意义
	    public Object getItem(int position) {
	        return getHolder(position);
	    }

	    public ItemAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void setViewTypeCount(int count) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The lock is set once the list calls getViewTypeCount, as the message says, before
		// setAdapter. Changing the count afterwards would break recycling, so it throws instead.
		if (typeCountLocked) {
			throw new IllegalArgumentException("must call setTypeCount before setAdapter");
		}
		this.viewTypeCount = count;
	}

	public void addHolder(ItemHolder holder) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		holders.add(holder);

		if (!holderClasses.contains(holder.getClass())) {
			holderClasses.add(holder.getClass());
		}
	}

	public void removeHolder(ItemHolder holder) {
		if (holder != null) {
			holders.remove(holder);
		}
		
	}

	public void clearHolders() {
		holders.clear();
	}

	@Override
	public int getItemViewType(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ItemHolder holder = holders.get(position);
		// Example: holders added as classes A, B, A give types 0, 1, 0.
		return holderClasses.indexOf(holder.getClass());
	}

	@Override
	public int getViewTypeCount() {
		typeCountLocked = true;
		return viewTypeCount;
	}

	@Override
	public int getCount() {
		return holders.size();
	}

	public ItemHolder getHolder(int position) {
		return holders.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ItemHolder holder = holders.get(position);
		// Clickable holders get their row through createClickableView, which also registers the
		// holder as the row's click listener.
		if (holder.clickable) {
			return holder.createClickableView(inflater, convertView, parent);
		} else {
			return holder.createView(inflater, convertView, parent);
		}
	}

	@Override
	public boolean isEnabled(int position) {
		if (!holders.get(position).isEnabled()) {
			return false;
		}
		return super.isEnabled(position);
	}
}
