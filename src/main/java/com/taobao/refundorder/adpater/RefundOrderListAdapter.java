/*
 * Supplies RefundMagicData rows to a list, each drawn by a MagicViewHolder that
 * RefundOrderItemViewFactory picks from the row's module name. Rows can be replaced, cleared or
 * appended, and each change notifies the list. getView reuses the holder kept in the view's plain
 * tag.
 */
package com.taobao.refundorder.adpater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.magic.MagicViewHolder;
import com.taobao.cun.bundle.order.R;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.magic.RefundMagicData;
import com.taobao.refundorder.ui.RefundOrderItemViewFactory;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderListAdapter extends BaseAdapter {

	private List<RefundMagicData> items;
	private RefundOrderListActivity activity;

	public RefundOrderListAdapter(RefundOrderListActivity activity) {
		this.activity = activity;
	}

	public void setItems(List<RefundMagicData> items) {
		// Keeps the caller's list itself, so clearItems and addItems later change that same list.
		this.items = items;
		notifyDataSetChanged();
	}


	public void clearItems() {
		if (items != null) {
			this.items.clear();
		}
		notifyDataSetChanged();
	}

	public void addItems(List<RefundMagicData> temp) {
		if (this.items == null) {
			this.items = new ArrayList<RefundMagicData>();
		}
		if (temp != null) {
			this.items.addAll(temp);
			// The list is notified only when rows were actually given.
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null) {
			return null;
		}
		if(position >= items.size()){
			// A position past the end returns the last row.
			position = items.size()-1;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MagicViewHolder holer;
		if (convertView == null || convertView.getTag() == null) {
			holer = RefundOrderItemViewFactory.createViewHolder(getItemViewType(position), activity);
			if (holer == null) {
				// A row whose module has no holder is drawn as a bare View with no tag, so it is
				// never recycled as a holder.
				return new View(activity);
			}
			convertView = holer.getView();
			convertView.setTag(holer);
		} else {
			holer = (MagicViewHolder) convertView.getTag();
		}
		// The keyed tag sits beside the holder tag without replacing it, and it is rewritten on
		// every bind because recycled views move between positions.
		convertView.setTag(R.id.refund_order_list_button_layout,position);
		holer.bindData(items.get(position));
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the four type numbers 0 to 3 that the factory defines.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		return RefundOrderItemViewFactory.getViewType(items.get(position).getModules());
	}

}
