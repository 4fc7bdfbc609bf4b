/*
 * Adapter that lists property values as plain text items. It pads the list to an even count, and
 * the padding slot, if any, shows empty text. Values can be swapped with setValues, but the
 * adapter does not call notifyDataSetChanged itself.
 */
package com.taobao.cun.business.search.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;

import java.util.List;

public class PropertyValueListAdapter extends BaseAdapter {

	private Context context;

	private List<Result.PropertyValue> values;

	@Override
	public Object getItem(int position) {
		// Returns null for the padding slot rather than throwing.
		return getValue(position);
	}

	public PropertyValueListAdapter(Context context,
			List<Result.PropertyValue> values) {
		this.context = context;
		this.setValues(values);
	}

	public void setValues(List<Result.PropertyValue> values) {
		this.values = values;
	}

	// Rounded up to an even number so the two-column grid is always filled
	@Override
	public int getCount() {
		int count = values.size();
		return count%2==0 ? count : count + 1;
	}

	public Result.PropertyValue getValue(int position) {
		// Any position past the real values is a padding slot. For example, with 5 values getCount
		// is 6, so position 5 returns null.
		return position < values.size() ? values.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so the ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Result.PropertyValue value = getValue(position);

		// Recycled views are reused, so the text is always overwritten below; otherwise a padding
		// slot would show a stale name.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.property_list_item, null);
		}

		TextView textView = (TextView) convertView.findViewById(R.id.text);
		if (value != null) {
			textView.setText(value.name);
		} else {
			// Clears the text of the padding cell so it renders empty.
			textView.setText(null);
		}

		return convertView;
	}

}
