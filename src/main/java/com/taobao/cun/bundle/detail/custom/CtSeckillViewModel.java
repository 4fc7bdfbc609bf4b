/*
 * Builds the seckill view model: prices come from nodeBundle's price node, which must be non-null,
 * and the start time and refresh settings come from the component's JSON model.
 */
package com.taobao.cun.bundle.detail.custom;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;

public class CtSeckillViewModel extends MainViewModel {

	public long startTimeMillis;
	public boolean needNativeRefresh;
	public String refreshBuyText;
	public PriceNode.PriceData priceData;
	public ArrayList<PriceNode.PriceData> priceList;

	public CtSeckillViewModel(ComponentModel component, NodeBundle nodeBundle) {
		super(component, nodeBundle);
		this.priceData = nodeBundle.price.price;
		priceList = nodeBundle.price.extraPrices;

		if (component != null && component.model != null) {
			JSONObject jsonObject = component.model;
			// Missing keys give 0, false and null, so an absent startTimeMillis shows no countdown
			// and an absent needNativeRefresh adds no buy extras.
			startTimeMillis = jsonObject.getLongValue("startTimeMillis");
			needNativeRefresh = jsonObject.getBooleanValue("needNativeRefresh");
			refreshBuyText = jsonObject.getString("refreshBuyText");
		}
	}

	/**
	 * view type
	 */
	@Override
	public int getViewModelType() {
		// 80005 keeps this type apart from the package-trade model's 80006.
		return 80005;
	}
}
