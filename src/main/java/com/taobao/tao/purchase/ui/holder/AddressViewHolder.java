/*
 * Shows the chosen delivery address of an AddressComponent as a recipient line, a phone line, an
 * address line and an optional pickup-agency note. makeView inflates the layout and caches the
 * four TextViews, which bindData then fills from the component's selected AddressOption. The
 * option is kept in a field, so a later bind with no selection still shows the last option seen.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import unnamed.ObservedField;
import unnamed.ObservedType;

@ObservedType
public class AddressViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "selectAddress")
	public View view;

	protected TextView tvName;
	protected TextView tvMobile;
	protected TextView tvAddress;
	protected TextView tvAgency;
	/**
	 * Last non-null selected option. It stays set when getSelectedOption later returns null. While
	 * it is still null, bindData changes nothing.
	 */
	protected AddressOption option;

	public AddressViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_address, null);
		tvName = (TextView) view.findViewById(R.id.tv_title);
		tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
		tvAddress = (TextView) view.findViewById(R.id.tv_address);
		tvAgency = (TextView) view.findViewById(R.id.tv_agency);
		return view;
	}

	@Override
	public void bindData() {
		AddressComponent addressComponent = (AddressComponent) component;
		AddressOption addrInfo = addressComponent.getSelectedOption();
		if (addrInfo != null) {
			option = addrInfo;
		}
		if (option != null) {
			String addr = null;

			String fullname = option.getFullName();
			if (fullname == null) {
				fullname = "";
			}
			// Address parts are joined with no separator after the "收货地址：" label, and null parts
			// are skipped. For example, with province P, city C and detail D, and the other parts
			// null, the text is the label followed by "PCD".
			StringBuilder streetSB = new StringBuilder("收货地址：");
			String province = option.getProvinceName();
			String city = option.getCityName();
			String county = option.getAreaName();
			String town = option.getTownName();
			String street = option.getVillageName();
			String detail = option.getAddressDetail();

			if (province != null) {
				streetSB.append(province);
			}
			if (city != null) {
				streetSB.append(city);
			}
			if (county != null) {
				streetSB.append(county);
			}
			if (town != null) {
				streetSB.append(town);
			}
			if (street != null) {
				streetSB.append(street);
			}
			if (detail != null) {
				streetSB.append(detail);
			}
			addr = streetSB.toString();

			// A null full name was turned into "" above, so the "收货人：" label still shows.
			tvName.setText("收货人：" + fullname);
			tvMobile.setText(option.getMobile());
			tvAddress.setText(addr);
			String agencyPickUpstationDetail = option.getAgencyName();
			// A null or empty agency name hides this line. Otherwise the name is shown in
			// parentheses, so "A" becomes "(A)".
			if(TextUtils.isEmpty(agencyPickUpstationDetail)) {
				tvAgency.setVisibility(View.GONE);
			} else {
				tvAgency.setVisibility(View.VISIBLE);
				tvAgency.setText("(" + agencyPickUpstationDetail + ")");
			}
		}
	}
}
