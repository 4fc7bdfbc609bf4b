/*
 * Shows one service entry (icon, title, subtitle, tips) from a ServiceViewModel in a layout
 * inflated once in the constructor. bindView rewrites those same views on every call and returns
 * the same rootView, or a blank View when the model is null or of another type.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ServiceViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class ServiceViewHolder extends DescViewHolder {

	private View rootView;
	private AliImageView icon;
	private TextView titleView;
	private TextView subtitleView;
	private TextView tipsView;

	@Override
	public View makeView(Object vmodel) {
		return bindView((DescViewModel) vmodel);
	}

	public ServiceViewHolder(Context context) {
		super(context);

		// The child views are looked up once here and reused by every bind.
		rootView = inflater.inflate(R.layout.detail_desc_miaoshifu, null);
		icon = (AliImageView) rootView.findViewById(R.id.icon);
		titleView = (TextView) rootView.findViewById(R.id.title);
		subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
		tipsView = (TextView) rootView.findViewById(R.id.tips);
	}

	public View bindView(DescViewModel vmodel) {
		if (vmodel == null || !(vmodel instanceof ServiceViewModel)) {
			return new View(context);
		}

		final ServiceViewModel serviceModel = (ServiceViewModel) vmodel;

		// Empty fields clear the matching reused views.
		if (!TextUtils.isEmpty(serviceModel.iconUrl)) {
			ImageLoaderCenter.getLoader(context).loadImage(icon, serviceModel.iconUrl);
		} else {
			icon.setImageDrawable(null);
		}

		if (!TextUtils.isEmpty(serviceModel.title)) {
			titleView.setText(serviceModel.title);
		} else {
			titleView.setText(null);
		}

		if (!TextUtils.isEmpty(serviceModel.subTitle)) {
			subtitleView.setText(serviceModel.subTitle);
		} else {
			subtitleView.setText(null);
		}

		if (!TextUtils.isEmpty(serviceModel.tips)) {
			tipsView.setText(serviceModel.tips);
		} else {
			tipsView.setText(null);
		}

		// With no m, the root has no click listener. A set m is opened as a
		// URL on click and tracked as "DESC-Service" plus d.
		if (!TextUtils.isEmpty(serviceModel.jumpUrl)) {
			// The URL is copied at bind time, while the tracking name reads componentId from the
			// captured model at the moment of the click.
			final String actionUrl = serviceModel.jumpUrl;
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					EventCenterCluster.a(context, new OpenUrlEvent(actionUrl));
					TrackUtils.trackClick(TrackType.BUTTON,
							"DESC-Service" + serviceModel.componentId);
				}
			});
		} else {
			// Clearing the listener keeps a reused root from opening the URL of an earlier bind.
			rootView.setOnClickListener(null);
		}

		return rootView;
	}
}
