/*
 * Deletes selected cart items. onDataSet sends a component list with code 702, which
 * CartRequestOperateImpl routes to deleteItems with its fixed QUERYTYPE_ALL query type, then calls
 * super.onDataSet. The listener records success or a delete failure with CartProfiler. It forwards
 * each result to the module listener with the module's requestId.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBatchDelBagListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartDeleteItemModule extends CartModule {

	/**
	 * One shared listener serves every request. It reads the module's requestId when the response
	 * arrives, not when the request was sent.
	 */
	private final TradeBatchDelBagListener deleteItemListener = new TradeBatchDelBagListener() {

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.requestSuccess();
			if(listener != null) {
				listener.onSuccessExt(CartDeleteItemModule.this.requestId, mtopResponse, baseOutDo, o, null);
			}
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			// Business errors and system errors both count as delete failures.
			CartProfiler.deleteFailed();
			if(listener != null) {
				listener.onErrorExt(CartDeleteItemModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

		@Override
		public void onSystemErrorExt(final int i, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.deleteFailed();
			if(listener != null) {
				listener.onSystemErrorExt(CartDeleteItemModule.this.requestId, mtopResponse, o, cartMessage);
			}

		}
	};

	public CartDeleteItemModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		if(data instanceof List){
			final List<Component> components = (List<Component>) data;
			// An empty list is still sent here, unlike CartDeleteInvalidModule, which skips empty
			// lists.
			sendRequest(702, deleteItemListener, null, components);
			super.onDataSet(data);
		}
	}
}
