/*
 * Builds the package-trade view model: prices come from nodeBundle's price node, and the countdown
 * end and progress values come from the component's JSON model.
 */
package com.taobao.cun.bundle.detail.custom;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;

public class CtPackTradeViewModel extends MainViewModel {

	public long endTimeMillis;
	public int currentAmount;
	public int targetAmount;
	public String amountText;
	public PriceNode.PriceData priceData;
	public ArrayList<PriceNode.PriceData> priceList;

	public CtPackTradeViewModel(ComponentModel component, NodeBundle nodeBundle) {
		super(component, nodeBundle);
		// nodeBundle and its price are read without a check, so both must be non-null.
		this.priceData = nodeBundle.price.price;
		priceList = nodeBundle.price.extraPrices;

		if (component != null && component.model != null) {
			JSONObject jsonObject = component.model;
			// The primitive getters give 0 for missing keys, so a model without endTimeMillis
			// shows no countdown; amountText is null when absent.
			endTimeMillis = jsonObject.getLongValue("endTimeMillis");
			currentAmount = jsonObject.getIntValue("currentAmount");
			targetAmount = jsonObject.getIntValue("targetAmount");
			amountText =jsonObject.getString("amountText");
		}
	}

	/**
	 * view type
	 */
	@Override
	public int getViewModelType() {
		// 80006 keeps this type apart from the seckill model's 80005.
		return 80006;
	}
}
