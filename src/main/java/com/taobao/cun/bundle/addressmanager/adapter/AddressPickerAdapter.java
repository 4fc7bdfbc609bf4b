/*
 * Shows address models in a list with three row kinds, chosen from each model's flags: a
 * selectable row with contact buttons and a checkbox, a name-and-address-only row, and a fixed
 * tips row. getView picks a holder by getItemViewType and creates it only for a fresh view. It
 * stores the holder as the view's tag so recycled views reuse it, then binds the holder to the
 * position. The checked row is decided by selectedStationId while that holds text; a tap clears it
 * so selectedPosition decides instead. The tap also refreshes the list and hands the tapped model
 * to the host, which must be an AddressPickerActivity for that cast to work.
 */
package com.taobao.cun.bundle.addressmanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.activity.AddressPickerActivity;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerAdapter extends BaseAdapter {

	/**
	 * setAddressModels stores the caller's list itself rather than copying its entries, so the
	 * adapter reads whatever that list holds at each refresh.
	 */
	List<AddressModel> addressModels = new ArrayList<>();
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Checked only while it holds non-whitespace text; the value "default" matches any row whose
	 * model has selectionChanged set.
	 */
	private String selectedStationId;
	/**
	 * -1 means no row has been tapped yet; it decides the checkbox only when selectedStationId is
	 * blank.
	 */
	private int selectedPosition = -1;

	@Override
	public Object getItem(int position) {
		return getAddressModel(position);
	}

	public AddressPickerAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.activity = context;
	}

	/**
	 * 传入本次页面打开要选中的ID，"default" 表示选中默认地址
	 */
	public void setSelectedStationId(String selectedStationId) {
		this.selectedStationId = selectedStationId;
	}

	@Override
	public int getCount() {
		return addressModels.size();
	}

	public AddressModel getAddressModel(int position) {
		return addressModels.get(position);
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the three values getItemViewType can return: 0, 1 and 2.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// A null model keeps this value 1, so it gets the name-and-address-only holder, whose bind
		// returns early on null.
		int result = 1;

		AddressModel model = addressModels.get(position);
		if (model == null) {
			Logger.logError("AddressPickerAdapter", "model is null");
		} else {
			// addressChanged wins over locationChanged, so a model with both flags set becomes a
			// selectable row (0); locationChanged alone gives the tips row (2).
			if (model.addressChanged) {
				result = 0;
			} else if (model.locationChanged) {
				result = 2;
			} else {
				result = 1;
			}
		}

		return result;
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The position doubles as the id, so ids follow list order and change when the list is
		// replaced.
		return position;
	}

	public void setAddressModels(List<AddressModel> addressModels) {
		this.addressModels = addressModels;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		IViewHolder holder = null;
		int itemViewType = getItemViewType(position);
		// The view type count is 3, so a recycled view always comes from the same type and its
		// tagged holder matches itemViewType.
		if (convertView == null) {
			switch (itemViewType) {
			case 0:
				holder = new PickerUsableViewHolder();
				break;
			case 1:
				holder = new PickerUnusableViewHolder();
				break;
			case 2:
				holder = new TipsViewHolder();
				break;
			}
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (IViewHolder) convertView.getTag();
		}

		// Binding runs on every call, so texts, check state and position tags are rewritten
		// whenever a view is reused for another row.
		holder.bind(position);

		return convertView;
	}

	class PickerUnusableViewHolder implements IViewHolder {
		private View itemView = inflater
				.inflate(R.layout.layout_address_select_unusable_item, null);
		private TextView userNameText = (TextView) itemView
				.findViewById(R.id.user_name);
		private TextView userAddressText = (TextView) itemView
				.findViewById(R.id.user_address);

		@Override
		public View getRootView() {
			return itemView;
		}

		@Override
		public void bind(int position) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);

			AddressModel model = addressModels.get(position);
			if (model == null) {
				Logger.logError("AddressPickerAdapter", "model null");
				return;
			}

			userNameText.setText(model.getNameAndMobile());
			userAddressText.setText(model.getFullAddress());
		}
	}

	class PickerUsableViewHolder implements IViewHolder {
		private View itemView = inflater
				.inflate(R.layout.layout_address_select_usable_item, null);
		private LinearLayout contentLayout = (LinearLayout) itemView
				.findViewById(R.id.picker_content);
		private TextView userInfoText = (TextView) itemView
				.findViewById(R.id.user_info);
		private TextView userAddressText = (TextView) itemView
				.findViewById(R.id.user_address);
		private TextView stationInfoText = (TextView) itemView
				.findViewById(R.id.station_info);
		private ImageView defaultFlagImage = (ImageView) itemView
				.findViewById(R.id.default_flag_extra);
		private LinearLayout talkWwLayout = (LinearLayout) itemView
				.findViewById(R.id.talk_ww);
		private LinearLayout talkPhoneLayout = (LinearLayout) itemView
				.findViewById(R.id.talk_phone);
		private CheckBox selectCheckBox = (CheckBox) itemView
				.findViewById(R.id.select_checkbox);

		{
			// Both contact buttons share one listener, which tells them apart by view id and finds
			// the row from the position tag written in bind.
			talkPhoneLayout.setOnClickListener(contactClickListener);
			talkWwLayout.setOnClickListener(contactClickListener);

			// The checkbox is made inert so a direct tap cannot toggle it; its state changes only
			// through bind and the content click below.
			selectCheckBox.setClickable(false);
			selectCheckBox.setLongClickable(false);
			selectCheckBox.setOnTouchListener(null);

			contentLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					// The tag holds the position from the latest bind, so it names the row
					// currently shown even after the view was recycled.
					int position = (Integer) v.getTag();
					selectedPosition = position;
					// Clearing the id switches bind to the selectedPosition rule, so the preset
					// selection no longer overrides the tap.
					selectedStationId = null;
					selectCheckBox.setChecked(true);
					// Rebinding every visible row unchecks the row that was checked before.
					notifyDataSetChanged();
					Logger.logVerbose("AddressPickerAdapter","check change,isChecked = " + selectCheckBox.isChecked()+",position = "+ position);
					((AddressPickerActivity) activity).returnResult(
							addressModels.get(position));
				}
			});
		}

		@Override
		public View getRootView() {
			return itemView;
		}

		@Override
		public void bind(int position) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			AddressModel model = addressModels.get(position);
			if (model == null) {
				Logger.logError("AddressPickerAdapter", "model null");
			}

			userInfoText.setText(model.getNameAndMobile());
			userAddressText.setText(model.getFullAddress());
			stationInfoText.setText(model.getStationInfo());

			if (model.selectionChanged) {
				defaultFlagImage.setVisibility(View.VISIBLE);
			} else {
				defaultFlagImage.setVisibility(View.GONE);
			}

			// Example: "default" checks the row whose model has selectionChanged; "123" checks the
			// row whose cunAddress.id equals "123"; a null or blank id checks only the row at
			// selectedPosition.
			if (StringUtil.containsNonWhitespace(selectedStationId)) {

				if (selectedStationId.equals("default")
						&& model.selectionChanged) {
					selectCheckBox.setChecked(true);
				} else if (selectedStationId.equals(model.cunAddress.id)) {
					selectCheckBox.setChecked(true);
				} else {
					selectCheckBox.setChecked(false);
				}

			} else {
				if (selectedPosition == position) {
					selectCheckBox.setChecked(true);
				} else {
					selectCheckBox.setChecked(false);
				}
			}

			// Written on each bind so the click listeners read the current row rather than the one
			// the view first showed.
			talkPhoneLayout.setTag(position);
			talkWwLayout.setTag(position);
			selectCheckBox.setTag(position);
			contentLayout.setTag(position);
		}
	}

	class TipsViewHolder implements IViewHolder {
		private View itemView = inflater.inflate(
				R.layout.layout_unusable_address_tips, null);
		private TextView tipsText = (TextView) itemView
				.findViewById(R.id.tips_item);

		{
			tipsText.setText(R.string.address_select_item_tips);
		}

		@Override
		public View getRootView() {
			return itemView;
		}

		@Override
		public void bind(int position) {
            // nothing
		}
	}

	/**
	 * The ww button opens a page for the station's partnerNick, or shows a toast when any link on
	 * the way to it is null. The phone button starts the intent that PersonalProxy builds from
	 * partnerMobile.
	 */
	View.OnClickListener contactClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			PersonalProxy personalProxy = BundlePlatform.getService(PersonalProxy.class);
			int tag = v.getId();
			int position = (Integer) v.getTag();
			if(tag==R.id.talk_ww){
				Logger.logVerbose("AddressPickerAdapter", "click ww");
				AddressModel model = addressModels.get(position);
				String url =null;
				if(model!=null&&model.cunAddress!=null&&model.cunAddress.station!=null){
					url=model.cunAddress.station.partnerNick;
				}
				if (url != null) {
					personalProxy.openPage(activity, url);
				} else {
					UIHelper.showTypedToast(activity,3,activity.getString(R.string.no_ww_nickname_tips));
				}
			}else if(tag==R.id.talk_phone){
				Logger.logVerbose("AddressPickerAdapter", "click phone");
				AddressModel model = addressModels.get(position);
				// Starts as an empty string, so buildIntent gets "" rather than null when the
				// station data is missing.
				String url = "";
				if(model!=null&&model.cunAddress!=null&&model.cunAddress.station!=null){
					url=model.cunAddress.station.partnerMobile;
				}
				activity.startActivity(personalProxy.buildIntent(url));
			}else{
				Logger.logWarn("AddressPickerAdapter", "click wrong id = " + tag+",view type = "+v);
			}
		}
	};

}
