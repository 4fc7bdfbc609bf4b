/*
 * Renders a villager address card with three text lines and two contact buttons. createView caches
 * the child views and calls bind. bind copies province, city and district into the text views and
 * attaches this holder as click listener to the card and both buttons. On a contact-button tap,
 * onClick sets a trace property, then opens a chat page or starts an intent built from the detail
 * string. A card tap routes to model.town.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.model.component.VillagerAddressCellModel;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

/**
 * 村民地址项
 *
 */
public class VillagerAddressCellHolder implements View.OnClickListener, IViewHolder {

	private View rootView;
	private TextView userInfoText;
	private TextView addressText;
	private TextView stationInfoText;
	private LinearLayout talkWwLayout;
	private LinearLayout talkPhoneLayout;

	private VillagerAddressCellModel model;

	/**
	 * Looked up once when the holder is constructed, and used by onClick for the chat page and the
	 * call intent.
	 */
	private PersonalProxy personalProxy = BundlePlatform.getService(PersonalProxy.class);

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_address_village, parentView, false);
		userInfoText = (TextView) rootView.findViewById(R.id.user_info);
		addressText = (TextView) rootView.findViewById(R.id.user_address);
		stationInfoText = (TextView) rootView.findViewById(R.id.station_info);
		talkWwLayout = (LinearLayout) rootView.findViewById(R.id.talk_ww);
		talkPhoneLayout = (LinearLayout) rootView.findViewById(R.id.talk_phone);

		bind(cellModel);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		// A tap on the card reaches the route branch only if the inflated root view has the id
		// root.
		int id = v.getId();
		if(model != null) {
			TraceService traceService = BundlePlatform.getService(TraceService.class);
			if(id == R.id.talk_ww) {
				//跳转旺旺
				Logger.logVerbose("VillagerAddressCellHolder", "click ww");
				traceService.setPageProperty("Page_CunPerson", "AddressWW");
				String uri = model.village;
				if(uri != null) {
					// The cast requires the view's context to be an Activity.
					personalProxy.openPage((Activity) v.getContext(), uri);
				}else {
					// When village is null, a toast is shown instead of opening the page.
					UIHelper.showTypedToast(v.getContext(), 3, "\u672a\u83b7\u53d6\u5230\u65fa\u65fa\u540d\u79f0");
				}
			}else if(id == R.id.talk_phone) {
				//拨打电话
				Logger.logVerbose("VillagerAddressCellHolder", "click phone");
				traceService.setPageProperty("Page_CunPerson", "AddressCall");
				
				String uri = model.detail;
				v.getContext().startActivity(personalProxy.buildIntent(uri));
			}else if(id == R.id.root) {
				//打开配置的链接
				BundlePlatform.route(v.getContext(), model.town);
			}
		}

	}

	@Override
	public void bind(ICellModel cellModel) {
		// cellModel must be a non-null VillagerAddressCellModel, since its fields are read
		// straight away.
		model = (VillagerAddressCellModel) cellModel;
		userInfoText.setText(model.province);
		addressText.setText(model.city);
		stationInfoText.setText(model.district);
		// The root view and the two contact layouts get the click listener in bind.
		rootView.setOnClickListener(this);
		talkWwLayout.setOnClickListener(this);
		talkPhoneLayout.setOnClickListener(this);
	}
}
