/*
 * Adds one product to the cart. onDataSet takes a GoodsInfo, builds a JSON extParams with empty
 * serviceId and divisionId, and calls addToBag on the request operator. The listener fires view
 * event 20021 on success, or 20022 on either error, through the global core's view event
 * interface. It then forwards the result to the module listener. Every callback reports 708, the
 * same value onDataSet stores in requestId.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.business.GoodsInfo;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeAddBagListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartAddToBagModule extends CartModule {

	private final TradeAddBagListener addToBagListener = new TradeAddBagListener() {

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			// The global core and its view event interface are each null-checked. A missing one
			// skips only the event, and the forward below still runs.
			final CartGlobalCore globalCore = CartGlobalCore.getInstance2(); if(globalCore != null) { final ViewEventInterface viewEvent = globalCore.getViewEventInterface(); if(viewEvent != null) { viewEvent.onViewEvent(null, 20021, null); } }
			if(listener != null) {
				// The id is the literal 708 rather than the requestId field, so a later change to
				// requestId does not alter what this response reports.
				listener.onSuccessExt(708, mtopResponse, baseOutDo, o, null);
			}
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			// Business errors and system errors raise the same event code.
			final CartGlobalCore globalCore = CartGlobalCore.getInstance2(); if(globalCore != null) { final ViewEventInterface viewEvent = globalCore.getViewEventInterface(); if(viewEvent != null) { viewEvent.onViewEvent(null, 20022, null); } }
			if(listener != null) {
				listener.onErrorExt(708, mtopResponse, o, cartMessage);
			}
		}

		@Override
		public void onSystemErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			final CartGlobalCore globalCore = CartGlobalCore.getInstance2(); if(globalCore != null) { final ViewEventInterface viewEvent = globalCore.getViewEventInterface(); if(viewEvent != null) { viewEvent.onViewEvent(null, 20022, null); } }
			if(listener != null) {
				listener.onSystemErrorExt(708, mtopResponse, o, cartMessage);
			}
		}
	};

	public CartAddToBagModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		// Anything other than a GoodsInfo, including null, is ignored and also skips
		// super.onDataSet.
		if(!(data instanceof GoodsInfo)){
			return;
		}
		final GoodsInfo info = (GoodsInfo) data;
		// The map serializes to a JSON object with two empty-string fields.
		final HashMap<String, String> map = new HashMap<String, String>();
		map.put("serviceId", "");
		map.put("divisionId", "");

		final String extParams = JSON.toJSONString(map);
		// requestId is set only when a request operator exists. Without one nothing is sent, but
		// super.onDataSet still runs.
		if(requestOperate != null) {
			requestId = 708;
			// An empty or null skuId is sent as null.
			requestOperate.addToBag(info.itemId, TextUtils.isEmpty(info.skuId) ? null : info.skuId, info.quantity, extParams, addToBagListener);
		}
		// Clearing the map does not affect extParams, which was already serialized to a String.
		map.clear();
		super.onDataSet(data);
	}
}
