/*
 * Backs the family role list. It holds the roles from the role query and a map of addresses by id,
 * and binds each row through a ViewHolder that shows icons, name, phone, preference tags and the
 * resolved address. Tapping a row builds a FamilyRoleModel from the role and its address and opens
 * FamilyRoleActivity with it under "famile_role". setRoles and updateAddresses do not notify, so
 * the caller must call notifyDataSetChanged afterwards. A nested tag adapter fills each row's
 * AutoFormatFrameLayout.
 */
package com.taobao.cun.family.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.family.R;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.family.model.RoleType;
import com.taobao.cun.family.mtop.RoleListResponse;
import com.taobao.cun.family.ui.activity.FamilyRoleActivity;
import com.taobao.cun.family.util.DataUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatAdapter;
import com.taobao.cun.ui.autoformat.AutoFormatFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyCartListAdapter extends BaseAdapter {
	/**
	 * Held by reference as passed to setRoles. Null means zero rows.
	 */
	private List<RoleListResponse.Role> roles;
	/**
	 * Keyed by CunAddress.id and rebuilt as a whole by updateAddresses. Rows and toRoleModel
	 * resolve role.addressId through it.
	 */
	private Map<String, CunAddress> addressMap = new HashMap<String, CunAddress>();
	private LayoutInflater inflater;
	private Context context;

	public FamilyCartListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setRoles(List<RoleListResponse.Role> roles) {
		this.roles = roles;
	}

	public void updateAddresses(List<CunAddress> addresses) {
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		// Clearing first means an address missing from the new list no longer resolves. A null
		// list leaves the map empty, and with duplicate ids the last one wins.
		addressMap.clear();
		if (addresses != null) {
			for (CunAddress address : addresses) {
				addressMap.put(address.id, address);
			}
		}
	}

	@Override
	public int getCount() {
		return roles == null ? 0 : roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles == null ? null : roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		ViewHolder holder;
		// Rows are inflated only when there is no recycled view. The holder lives in the view's
		// tag so recycled rows skip the findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_family_cart_list,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bind((RoleListResponse.Role) getItem(position));
		return convertView;
	}

	/**
	 * A missing roleDetail falls back to the DEFAULT type code. addressId is kept only when it
	 * resolves in addressMap, so a role pointing at an unknown address gets a null addressId.
	 * Address and station come from the same map lookup, so they are null-based there too.
	 */
	private FamilyRoleModel toRoleModel(RoleListResponse.Role role) {
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		FamilyRoleModel model = new FamilyRoleModel();
		if (role != null) {
			model.id = role.id;
			model.roleTypeId = role.roleDetail != null ? role.roleDetail.code
					: RoleType.DEFAULT.code;
			model.name = role.name;
			model.phoneNumber = role.mobile;
			model.addressId = addressMap.containsKey(role.addressId) ? role.addressId
					: null;
			model.address = DataUtil.getFullAddress(addressMap
					.get(role.addressId));
			model.station = DataUtil.getStationName(addressMap
					.get(role.addressId));
			model.birthday = role.birthday;
			if (role.preferences != null) {
				// Preferences are appended to the list the new model already holds.
				model.tags.addAll(role.preferences);
			}
			model.clothesSize = role.clothesSize;
			model.shoeSize = role.shoeSize;
		}

		return model;
	}

	class ViewHolder {
		View itemView;
		/**
		 * The role bound most recently. The click listener reads this field at click time, so a
		 * recycled row opens the role it currently shows.
		 */
		RoleListResponse.Role role;
		ImageView image;
		ImageView tagImage;
		TextView nameView;
		TextView mobileView;
		TextView addressView;
		TextView stationView;
		AutoFormatFrameLayout tagsLayout;
		Adapter tagsAdapter;

		ViewHolder(View root) {
			itemView = root;
			image = (ImageView) root.findViewById(R.id.image);
			tagImage = (ImageView) root.findViewById(R.id.tag_image);
			nameView = (TextView) root.findViewById(R.id.name);
			mobileView = (TextView) root.findViewById(R.id.mobile);
			addressView = (TextView) root.findViewById(R.id.address);
			stationView = (TextView) root.findViewById(R.id.station);
			tagsLayout = (AutoFormatFrameLayout) root.findViewById(R.id.tags);
			// Each holder owns its tag adapter. setTags notifies only when the tags differ, so
			// rebinding a row with the same tags does not trigger a relayout.
			tagsAdapter = new Adapter(context);
			tagsLayout.setAdapter(tagsAdapter);

			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
					Intent intent = new Intent(context,
							FamilyRoleActivity.class);
					intent.putExtra("famile_role", toRoleModel(role));
					context.startActivity(intent);
				}
			});
		}

		void bind(RoleListResponse.Role role) {
			dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
			// Both icons come from the roleDetail code; a missing roleDetail uses the DEFAULT
			// type. A null role leaves the view as it was.
			if (role == null) {
				return;
			}
			this.role = role;
			RoleType roleType = role.roleDetail != null ? RoleType
					.fromCode(role.roleDetail.code) : RoleType.DEFAULT;
			image.setImageResource(roleType.listIconResId);
			tagImage.setImageResource(roleType.tagIconResId);
			nameView.setText(role.name);
			// The name_and_phone string resource is formatted with the mobile number.
			mobileView.setText(FamilyCartListAdapter.this.context.getString(
					R.string.name_and_phone, role.mobile));
			tagsAdapter.setTags(role.preferences);
			CunAddress address = addressMap.get(role.addressId);
			addressView.setText(DataUtil.getFullAddress(address));
			stationView.setText(DataUtil.getStationName(address));
		}
	}

	/**
	 * Supplies the tag chips for one list row. The gap, padding, height and text sizes are
	 * converted from dp to pixels once, in the constructor.
	 */
	static class Adapter extends AutoFormatAdapter {
		private Context context;
		private int horizontalGap;
		private int verticalGap;
		private int horizontalPadding;
		private int tagMinHeight;
		private int textSize;
		private ArrayList<String> tags = new ArrayList<String>();

		Adapter(Context context) {
			this.context = context;
			Resources res = context.getResources();
			// Dp values: 7 for both gaps, 9 for side padding, 25 for minimum chip height, 12 for
			// text.
			horizontalGap = UIHelper.toPixels(7, res);
			verticalGap = UIHelper.toPixels(7, res);
			horizontalPadding = UIHelper.toPixels(9, res);
			tagMinHeight = UIHelper.toPixels(25, res);
			textSize = UIHelper.toPixels(12, res);
		}

		void setTags(List<String> data) {
			// Null is treated as an empty list. For example, a row whose role has no preferences
			// clears any chips left from a previous role.
			if (data == null) {
				data = new ArrayList<String>();
			}
			if (!data.equals(tags)) {
				// List.equals compares contents. The copy keeps later changes to the caller's list
				// from affecting the chips.
				tags = new ArrayList<String>(data);
				notifyDataChanged();
			}
		}

		@Override
		public int getItemCount() {
			return tags.size();
		}

		@Override
		public TextView createItemView(int position) {
			dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
			TextView label = new TextView(context);
			// textSize is already in pixels, so it is applied with COMPLEX_UNIT_PX.
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
			label.setTextColor(context.getResources().getColor(
					R.color.ct_deep_gray));
			label.setBackgroundResource(R.drawable.card_list_word_bg);
			label.setGravity(Gravity.CENTER);
			label.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
			label.setSingleLine(true);
			label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			label.setMarqueeRepeatLimit(0);
			label.setText(tags.get(position));
			return label;
		}

		@Override
		public int getHorizontalGap() {
			return horizontalGap;
		}

		@Override
		public int getVerticalGap() {
			return verticalGap;
		}

		@Override
		public int getHorizontalPadding() {
			return horizontalPadding;
		}

		@Override
		public int getTagMinHeight() {
			return tagMinHeight;
		}

		@Override
		public int getTextSize() {
			return textSize;
		}
	}

}
