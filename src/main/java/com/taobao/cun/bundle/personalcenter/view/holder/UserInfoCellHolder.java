/*
 * Renders the user header: avatar, nickname, QR code, settings and message entries, plus a message
 * badge. createView caches the child views and calls bind. bind attaches this holder as click
 * listener to four views, stores the model, picks a placeholder icon by level and fills in the
 * texts. onClick routes to a different model string depending on which view was tapped.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.model.component.UserInfoCellModel;
import com.taobao.cun.bundle.personalcenter.util.UserCenterImgUtil;
import com.taobao.cun.util.Logger;

/**
 * 用户信息项
 *
 */
public class UserInfoCellHolder implements View.OnClickListener, IViewHolder {

	private ImageView iconImage;
	private TextView nickNameText;
	private ImageView qrCodeImage;
	private RelativeLayout settingEntrance;
	private RelativeLayout messageEntrance;
	private UserInfoCellModel model;
	private ImageView messageTipsImage;

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_userinfo, parentView, false);

		iconImage = (ImageView) rootView.findViewById(R.id.icon_image_uri);
		nickNameText = (TextView) rootView.findViewById(R.id.nick_name);
		qrCodeImage = (ImageView) rootView.findViewById(R.id.myqrcode_entrance);
		settingEntrance = (RelativeLayout) rootView.findViewById(R.id.setting_entrance);
		messageEntrance = (RelativeLayout) rootView.findViewById(R.id.message_entrance);
		messageTipsImage = (ImageView) rootView.findViewById(R.id.message_tips_img);
		
		bind(cellModel);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		if(model != null) {
			int id = v.getId();
			// Settings routes to model.address and messages to model.mobile. The QR code and the
			// nickname both route to model.name, and any other id does nothing.
			if(id == R.id.setting_entrance) {
				BundlePlatform.route(v.getContext(), model.address);
			} else if (id == R.id.message_entrance) {
				BundlePlatform.route(v.getContext(), model.mobile);
			} else if(id == R.id.myqrcode_entrance || id == R.id.nick_name) {
				BundlePlatform.route(v.getContext(), model.name);
			}
		}
	}

	@Override
	public void bind(ICellModel cellModel) {
		if(cellModel != null) {
			settingEntrance.setOnClickListener(this);
			messageEntrance.setOnClickListener(this);
			qrCodeImage.setOnClickListener(this);
			nickNameText.setOnClickListener(this);
			model = (UserInfoCellModel) cellModel;

			// The villager icon is the default, so any level other than 0, 1 or 2 keeps it. For
			// example, level 1 picks agent_icon.
			int id = R.drawable.villager_icon;
			if(model.level == 0) {
				//村民
				id = R.drawable.villager_icon;
			} else if(model.level == 1) {
				//合伙人
				id = R.drawable.agent_icon;
			} else if(model.level == 2) {
				//helper
				id = R.drawable.helper_icon;
			}

			// model.nick is passed as the image address, with the level icon as placeholder. When
			// it is null no load happens, and the image keeps whatever it showed before.
			if(model.nick != null) {
				UserCenterImgUtil.loadImage(iconImage,model.nick,id);
			}
			nickNameText.setText(model.avatarUrl);
			// The badge follows the static flag UserCenterFragment.isShow as read at bind time, so
			// it only changes when bind runs again.
			boolean isShow = UserCenterFragment.isShow;
			Logger.logVerbose("UserInfoCellHolder", "isShow = " + isShow);
			if(isShow) {
				messageTipsImage.setVisibility(View.VISIBLE);
			}else {
				messageTipsImage.setVisibility(View.GONE);
			}
		}
	}

	private static boolean loaded = false;
}
