/*
 * Adapts a list of category items to list rows, each a TextView showing the item's name.
 * setCatItems replaces the list; callers must notify the adapter themselves afterwards.
 */
package com.taobao.cun.bundle.shop.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.bundle.shop.R;
import com.taobao.cun.bundle.shop.mtop.SearchBySellerInfoResponse;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private Context context;
	private List<SearchBySellerInfoResponse.CatItem> catItems;
	public void setCatItems(List<SearchBySellerInfoResponse.CatItem> catItems) {
		this.catItems = catItems;
		
	}
	public CategoryAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		
		// A null list counts as empty, so getView is not called before setCatItems.
		return catItems != null ? catItems.size():0;
	}

	@Override
	public Object getItem(int position) {
		// This returns the position rather than the item; getView stores the item in each row's
		// tag instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ret = null;
		if (convertView == null) {
			// Inflating with a null parent ignores the layout's root layout parameters.
			ret = LayoutInflater.from(context).inflate(R.layout.shop_category_item, null);
		} else {
			ret = convertView;
		}
		// The cast requires the shop_category_item layout's root to be a TextView.
		TextView text = (TextView) ret;
		final SearchBySellerInfoResponse.CatItem item = catItems.get(position);
		ret.setTag(item);
		// A null entry keeps whatever text a recycled row already showed.
		if(item != null){
			text.setText(item.name);
		}
		return ret;
	}

}
