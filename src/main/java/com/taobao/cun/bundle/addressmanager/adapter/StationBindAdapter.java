/*
 * Single-choice list of stations where each row shows the name, user type and user name, the
 * distance, and a radio button. A row's radio button is checked only when the row's position
 * equals selectedPosition. A row tap stores that holder's position as the selection and refreshes
 * the list so every row redraws its checked state and name color. getSelectedStationId then reads
 * the chosen station's id. setStations copies the entries into the adapter's own list and resets
 * the selection to the first row.
 */
package com.taobao.cun.bundle.addressmanager.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponseData.StationItem;

import java.util.ArrayList;
import java.util.List;

public class StationBindAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private Activity activity;
	private List<StationItem> stations = new ArrayList<StationItem>();
	/**
	 * Starts at 0, so the first station is preselected. setStations resets it to 0, so the first
	 * station of a new list is preselected.
	 */
	private int selectedPosition = 0;

	public StationBindAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.activity = context;
	}

	public void setStations(List<StationItem> stations) {
		this.stations.clear();
		// Entries are copied into the adapter's list, so later changes to the caller's list don't
		// reach the adapter.
		this.stations.addAll(stations);
		selectedPosition = 0;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the StationItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_station, null);
			convertView.setOnClickListener(this);
			// The holder stores itself as the row's tag and registers for the row's clicks, so
			// recycled rows are found again through getTag.
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bind(position, stations.get(position), position == selectedPosition);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		ViewHolder holder = null;
		if (v.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) v.getTag();
		}
		if (holder != null) {
			selectedPosition = holder.position;
			notifyDataSetChanged();
		}
	}

	public String getSelectedStationId() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Returns null for an empty list or an out-of-range selection; with three stations and
		// selectedPosition 0 it returns the first station's id.
		if (stations.isEmpty() || selectedPosition < 0 || selectedPosition >= stations.size()) {
			return null;
		}
		StationItem station = stations.get(selectedPosition);
		return station.id;
	}

	class ViewHolder implements View.OnClickListener {
		int position;
		TextView nameText;
		TextView managerText;
		TextView distanceText;
		RadioButton radioButton;

		private ViewHolder(View layout) {
			nameText = (TextView) layout.findViewById(R.id.tv_service_center_name);
			managerText = (TextView) layout.findViewById(R.id.tv_service_center_manager);
			distanceText = (TextView) layout.findViewById(R.id.tv_service_center_dis);
			radioButton = (RadioButton) layout.findViewById(R.id.rb_service_center_chose);
			layout.setOnClickListener(this);
			layout.setTag(this);
		}

		private void bind(int position, StationItem station, boolean selected) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			Resources resources = managerText.getResources();
			// Kept so a click on this recycled row selects the position it shows now.
			this.position = position;
			nameText.setText(station.name);
			// A null description becomes "" so the formatted text does not contain the word null.
			String userTypeDesc = station.userTypeDesc != null ? station.userTypeDesc : "";
			String managerStr = resources.getString(R.string.station_usertype_info, userTypeDesc, station.userName, "");
			// The distance is multiplied by 1000 and truncated: 1.2345 becomes 1234.
			String distanceString = resources.getString(R.string.station_distance, (int) (station.distance * 1000));
			managerText.setText(managerStr);
			distanceText.setText(distanceString);
			radioButton.setChecked(selected);
			// The selected row's name is drawn with the red color resource, all others with the
			// black one.
			int colorId = selected ? R.color.station_item_station_text_red : R.color.station_item_station_text_black;
			nameText.setTextColor(resources.getColor(colorId));
		}

		@Override
		public void onClick(View v) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			// Sets the outer adapter's field, and the refresh that follows rebinds every visible
			// row with the new choice.
			selectedPosition = position;
			notifyDataSetChanged();
		}
	}

}
