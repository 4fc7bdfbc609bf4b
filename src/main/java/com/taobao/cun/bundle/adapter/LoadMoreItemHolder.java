/*
 * Footer row that asks its ILoadMore to fetch more items each time the row view is built, that is,
 * each time the list binds it for display.
 */
package com.taobao.cun.bundle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.cun.ui.R;

public class LoadMoreItemHolder extends ItemHolder<ILoadMore> {

	public LoadMoreItemHolder(ILoadMore data) {
		super(data);
	}

	@Override
	public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_load_more, null);
		}
		View cp = convertView.findViewById(R.id.progress);
		cp.invalidate();
		// With a null callback, the row only shows the progress view and nothing is loaded.
		if (data != null) {
			data.loadMore();
		}
		return convertView;
	}

}
