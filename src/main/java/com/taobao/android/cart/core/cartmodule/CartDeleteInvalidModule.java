/*
 * Deletes invalid cart items. onDataSet sends a non-empty component list with code 707, which
 * CartRequestOperateImpl routes to deleteInvalidItems with QUERYTYPE_ALL. The listener records
 * success or a delete failure with CartProfiler. It forwards each result to the module listener
 * with the module's requestId.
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

public class CartDeleteInvalidModule extends CartModule{

	private final TradeBatchDelBagListener deleteInvalidListener = new TradeBatchDelBagListener() {

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.requestSuccess();
			if(listener != null) {
				listener.onSuccessExt(CartDeleteInvalidModule.this.requestId, mtopResponse, baseOutDo, o, null);
			}
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			// Business errors and system errors both count as delete failures.
			CartProfiler.deleteFailed();
			if(listener != null) {
				listener.onErrorExt(CartDeleteInvalidModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}

		@Override
		public void onSystemErrorExt(final int i, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.deleteFailed();
			if(listener != null) {
				listener.onSystemErrorExt(CartDeleteInvalidModule.this.requestId, mtopResponse, o, cartMessage);
			}
		}
	};

	public CartDeleteInvalidModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		if(data instanceof List){
			final List<Component> components = (List<Component>) data;
			// An empty list sends nothing and skips notifyOperate. Null fails the instanceof check
			// and is ignored as well.
			if(components.size() > 0){
				sendRequest(707, deleteInvalidListener, null, components);
				// After sending, this module calls notifyOperate, whereas CartDeleteItemModule
				// calls super.onDataSet.
				super.notifyOperate();
			}
		}
	}

}
