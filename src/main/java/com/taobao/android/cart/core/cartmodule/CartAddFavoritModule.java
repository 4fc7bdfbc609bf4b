/*
 * Moves cart components to favorites. onDataSet sends a component list with code 703, which
 * CartRequestOperateImpl routes to addFavorites. On success the listener records a success with
 * CartProfiler, shows a toast and forwards the response to the module listener. On either error
 * path it records a favorite failure and forwards the error. Every callback reports the module's
 * requestId rather than the id the engine passes in.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBagToFavorListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartAddFavoritModule extends CartModule {

	/**
	 * The callbacks read the enclosing module's activity, listener and requestId when the response
	 * arrives, not when the request was sent.
	 */
	private final TradeBagToFavorListener favorListener = new TradeBagToFavorListener() {

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.requestSuccess();
			CartUtils.showToast(activity, R.string.cart_msg_add_fav_success, 0);
			if(listener != null) {
				listener.onSuccessExt(CartAddFavoritModule.this.requestId, mtopResponse, baseOutDo, o, null);
			}
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.addFavoriteFailed();
			if(listener != null) {
				listener.onErrorExt(CartAddFavoritModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

		@Override
		public void onSystemErrorExt(final int i, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.addFavoriteFailed();
			if(listener != null) {
				listener.onSystemErrorExt(CartAddFavoritModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

	};

	public CartAddFavoritModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		if(data instanceof List){
			final List<Component> components = (List<Component>) data;
			// Params are null because code 703 in CartRequestOperateImpl reads only the
			// components.
			sendRequest(703, favorListener, null, components);
		}
		// notifyOperate runs even when data is not a List, in which case no request was sent.
		super.notifyOperate();
	}
}
