/*
 * List adapter over order cells that can pass incoming cells through a split rule. It keeps a
 * separate recommendation holder and a flag for showing only recommendations. View types come from
 * the shared cell holder index, keyed by each cell's type string, and subclasses supply the rest
 * of the BaseAdapter methods.
 */
package com.taobao.order.common;

import android.content.Context;
import android.widget.BaseAdapter;

import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.OrderCell;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecommendAdapter extends BaseAdapter{

	public List<OrderCell> orderData;

	public String          eventNameSpace;
	public IRecommendHolder recommendHolder;

	private CellHolderIndexImp cellHolderIndex = CellHolderIndexImp.INSTANCE;
	private boolean onlyShowRecommend;	
    /**
     * When set, setData and addData pass incoming lists through it; set it before loading, because
     * lists already stored are not split again.
     */
    private SplitJoinRule splitJoinRule;

	public AbsRecommendAdapter(String eventNameSpace){
		setEventNameSpace(eventNameSpace);
	}

	public void setSplitJoinRule(SplitJoinRule rule){
		this.splitJoinRule = rule;
	}

	public List<OrderCell> getOrderData(){
		return orderData;
	}

	public int getOrderCellSize(){
		return (orderData == null) ? 0 : orderData.size();
	}

	public void setData(List<OrderCell> orderData){
		// A null or empty list is ignored and the current data stays; unlike addData this does not
		// call notifyDataSetChanged.
		if ((orderData == null) || (orderData.size() == 0)){
			return;
		}

		if (splitJoinRule != null){
			this.orderData = splitJoinRule.split(orderData);
		} else {
			this.orderData = orderData;
		}
	}

	public void clearData(){
		if (orderData != null){
			// Clearing before dropping empties the list itself, which is the list passed to
			// setData when no split rule was set.
			orderData.clear();
			orderData = null;
		}

		if (recommendHolder != null){
			recommendHolder.onDestroy();
			recommendHolder = null;
		}
		
		onlyShowRecommend = false;
		
		this.notifyDataSetChanged();
	}
	
	public void setIsOnlyShowRecommend(boolean onlyShowRecommend){
		this.onlyShowRecommend = onlyShowRecommend;
		notifyDataSetChanged();
	}
	
	public boolean isOnlyShowRecommend(){
		return onlyShowRecommend;
	}

	public void addData(List<OrderCell> newOrderData){

		if ((newOrderData == null) || (newOrderData.size() == 0)){
			return;
		}

		if (orderData == null){
			orderData = new ArrayList<OrderCell>();
		}

		// Only the new batch is split, then appended after the existing cells.
		if (splitJoinRule != null){
			newOrderData = splitJoinRule.split(newOrderData);
		}

		orderData.addAll(newOrderData);
		this.notifyDataSetChanged();
	}

	public boolean set(int index, OrderCell item){
		if ((item == null) || (orderData == null) || (orderData.size() < 1)){
			return false;
		}

		// Valid indexes are 0..size-1; any other index returns false and changes nothing.
		if ((index < orderData.size()) && (index >= 0)){
			orderData.set(index, item);
			this.notifyDataSetChanged();
			return true;
		}

		return false;
	}

	public boolean remove(OrderCell item){
		if ((item == null) || (orderData == null) || (orderData.size() < 1)){
			return false;
		}

		boolean success = orderData.remove(item);

		if (success){
			this.notifyDataSetChanged();
		}

		return success;
	}

	public AbsRecommendAdapter setEventNameSpace(String eventNameSpace) {
		this.eventNameSpace = eventNameSpace;

		return this;
	}
	
	public void setRecommendData(IRecommendHolder recHolder) {
		this.recommendHolder = recHolder;
		this.notifyDataSetChanged();
	}
	
	public int getRecSize(){
		return (recommendHolder == null) ? 0 : recommendHolder.getSize();
	}

	public AbsHolder createHolder(int position, Context context) {
		// There is no bounds check, so position must be a valid index into orderData.
		String cellTypeString = orderData.get(position).getCellTypeString();
		return cellHolderIndex.createHolder(cellTypeString, context);
	}

	@Override public int getViewTypeCount() {
		return cellHolderIndex.count() + 1;

	}

	@Override public int getItemViewType(int position) {
		// With no data or an out-of-range position this returns -1, which Android's AdapterView
		// treats as ITEM_VIEW_TYPE_IGNORE; otherwise it returns the holder index position for the
		// cell's type string.
		return ((orderData != null) && (position <= (orderData.size() - 1))) ? cellHolderIndex.indexOf(orderData.get(position)
			.getCellTypeString()) : -1;
	}


}
