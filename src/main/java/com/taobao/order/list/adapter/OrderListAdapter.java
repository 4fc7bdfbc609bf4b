/*
 * Backs an order list that shows order cells when there are orders, and otherwise a "no data" row
 * followed by recommendation rows from recommendHolder. getCount and getView make the same
 * three-way choice from the inherited orderData and recommendHolder: orders present,
 * recommendations only, or nothing at all. Order rows are built by holders from createHolder, with
 * the holder kept in the row's tag for reuse.
 */
package com.taobao.order.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.trade.order.core.R;

public class OrderListAdapter extends AbsRecommendAdapter {
	
	public OrderListAdapter(String namespace) {
		super(namespace);
	}

	@Override
	public int getCount() {
		int size = 0;
		// Example: 0 orders and 5 recommendations give 6 rows. Position 0 is the no-data view and
		// positions 1..5 map to recommendation indexes 0..4 in getView. With no orders or
		// recommendations, there is 1 row only when isOnlyShowRecommend is true, otherwise 0.
		if (orderData != null && orderData.size() > 0) {
			size = orderData.size();
		} else if(recommendHolder != null && recommendHolder.getSize() > 0){
			size = recommendHolder.getSize() + 1;  //1是无数据视图
		} else if (isOnlyShowRecommend()) {
			size = 1;
		}
		return size;
	}

	@Override
	public OrderCell getItem(int position) {
		return orderData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// With both sources empty, the no-data view uses the isTaoKeListType variant, which has a
		// blank subtitle and a background color of 0.
		if (isEmptyData()) {
			view = createNoDataView(true, parent);
		} else if (orderData == null || orderData.size() == 0) {
			if (position == 0) {
				view = createNoDataView(false, parent);
			} else {
				view = recommendHolder.getRecommendView(position - 1, convertView, parent);
			}
		} else {
			view = getItemView(position, convertView, parent);
		}
		return view;
	}
	
	@SuppressWarnings("unchecked")
	private View getItemView(int position, View convertView,ViewGroup viewGroup) {
		View view = convertView;
		AbsHolder<OrderCell> holder = null;
		if(view == null){
			holder = (AbsHolder<OrderCell>)createHolder(position,viewGroup.getContext());
			if(holder != null){
				view = holder.makeView(viewGroup);
				view.setTag(holder);
			}
		}else{
			holder = (AbsHolder<OrderCell>)view.getTag();
		}
		
		if(holder != null){
			holder.setEventNameSpace(eventNameSpace);
			holder.bindData(orderData.get(position));
		}else{
			view = new View(viewGroup.getContext());
		}
		return view;
	}
	
	private View createNoDataView(boolean isTaoKeListType, ViewGroup parent) {
		View view = null;
		if(parent == null){
			return view;
		}
		
		Context context = parent.getContext();
		// The third argument is false so the row gets parent's layout params without being
		// attached; the list attaches it.
		view = LayoutInflater.from(context).inflate(R.layout.order_no_data, parent, false);
		TextView subTitle = (TextView)view.findViewById(R.id.sub_title_tv); 
		TextView title = (TextView)view.findViewById(R.id.title_tv);
		int bgColor = 0;
		if (isTaoKeListType) {
			subTitle.setText("");
		} else {
			subTitle.setText("可以去看看有哪些想买的");
			bgColor = context.getResources().getColor(R.color.order_list_no_data_bg);
		}
		title.setText(context.getString(R.string.order_no_data));
		view.setBackgroundColor(bgColor);
		view.setVisibility(View.VISIBLE);
		
		return view;
	}
	
	private boolean isEmptyData() {
		boolean isEmptyData = false;
		if ((orderData == null || orderData.size() <= 0) 
				&& (recommendHolder == null || recommendHolder.getSize() <= 0) ) {
			isEmptyData = true;
		}
		return isEmptyData;
	}

}
