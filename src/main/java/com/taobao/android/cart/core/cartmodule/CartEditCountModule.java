/*
 * Changes the quantity of one cart item. onDataSet wraps an ItemComponent in a one-element list
 * and sends it with code 704, which CartRequestOperateImpl routes to updateItemCount. Each request
 * gets a new listener that holds that item. On a business or system error the listener rolls back
 * the item's quantity before forwarding the error. Success and failure are recorded with
 * CartProfiler and forwarded with the module's requestId.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateBagCountListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartEditCountModule extends CartModule {

	public CartEditCountModule(final Activity activity, final CartRequestOperate requestOperate) {
		super(activity, requestOperate);
	}

	@Override
	public void onDataSet(final Object data) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		// Only an ItemComponent is sent. Other data, including a List, is ignored and skips
		// super.onDataSet.
		if(data instanceof ItemComponent){
			final ItemComponent itemComponent = (ItemComponent) data;
			final List<Component> components = new ArrayList<Component>();
			components.add(itemComponent);
			// A fresh listener per call ties each response to its own item, so overlapping edits
			// roll back the item that actually failed.
			sendRequest(704, new CartUpdateCountListener(itemComponent), null, components);
			super.onDataSet(data);
		}
	}

	class CartUpdateCountListener extends TradeUpdateBagCountListener {

		/**
		 * Cleared after any callback, so a repeated callback for the same request will not roll
		 * the item back a second time.
		 */
		private ItemComponent mCurrentItemComponent;

		public CartUpdateCountListener(final ItemComponent itemComponent) {
			this.mCurrentItemComponent = itemComponent;
		}

		@Override
		public void onSuccessExt(final int requestId, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.requestSuccess();
			if (listener != null) {
				listener.onSuccessExt(CartEditCountModule.this.requestId, mtopResponse, baseOutDo, o, null);
			}
			mCurrentItemComponent = null;
		}

		@Override
		public void onErrorExt(final int requestId, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.updateFailed();
			if (mCurrentItemComponent != null) {
				// The rollback runs before the module listener is told about the error.
				mCurrentItemComponent.rollbackQuantity();
			}
			if(listener !=null){
				listener.onErrorExt(CartEditCountModule.this.requestId, mtopResponse, o, cartMessage);
			}
			mCurrentItemComponent = null;
		}

		@Override
		public void onSystemErrorExt(final int i, final MtopResponse mtopResponse, final Object o, final CartMessage cartMessage) {
			dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
			CartProfiler.updateFailed();
			if (mCurrentItemComponent != null) {
				mCurrentItemComponent.rollbackQuantity();
			}
			if(listener !=null){
				listener.onSystemErrorExt(CartEditCountModule.this.requestId, mtopResponse, o, cartMessage);
			}
			mCurrentItemComponent = null;
		}
	};

}
