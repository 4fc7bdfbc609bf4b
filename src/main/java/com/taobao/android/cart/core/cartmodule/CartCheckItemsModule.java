/*
 * Sends a check update for a list of cart components with code 710, which CartRequestOperateImpl
 * routes to checkItems. The listener records success or an update failure with CartProfiler. It
 * forwards each outcome to the module listener with the module's requestId, not the engine's.
 * onDataSet ignores anything that is not a List.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeCheckCartItemListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartCheckItemsModule extends CartModule {

	/**
	 * One listener, held in a final field, serves every request from this module and keeps no
	 * per-request state. Its callbacks read requestId when the response arrives.
	 */
	private final TradeCheckCartItemListener checkItemsListener = new TradeCheckCartItemListener() {

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.requestSuccess();
			if(listener != null) {
				listener.onSuccessExt(CartCheckItemsModule.this.requestId, mtopResponse, baseOutDo, o, null);
			}
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			// Business errors and system errors are both counted as update failures.
			CartProfiler.updateFailed();
			if(listener != null) {
				listener.onErrorExt(CartCheckItemsModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

		@Override
		public void onSystemErrorExt(final int i, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.updateFailed();
			if(listener != null) {
				listener.onSystemErrorExt(CartCheckItemsModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

	};

	public CartCheckItemsModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		if (data instanceof List) {
			final List<Component> components = (List<Component>)data;
			if(components != null) {
				// Params are null because code 710 reads only the components.
				sendRequest(710, checkItemsListener, null, components);
			}
			// super.onDataSet runs only for List data, after the request is issued.
			super.onDataSet(data);
		}
	}
}
