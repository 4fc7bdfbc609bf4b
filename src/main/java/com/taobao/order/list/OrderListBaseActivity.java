/*
 * Base for the order list screens. It owns one lazily created OrderListManager, registers a
 * broadcast receiver in onCreate and unregisters it in onDestroy. Broadcasts can mark the list
 * stale, or refresh it at once through the subclass's refreshActivity. requestData decides whether
 * a request actually reaches the manager.
 */
package com.taobao.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.helper.BroadcastHelper;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.trade.order.core.R;

/** 订单列表的基类Activity */
public abstract class OrderListBaseActivity extends AbsActivity {

	private OrderListManager mViewManager;

	protected BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			handleBroadcastReceive(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_activity);
		mViewManager = getListManager();
		//  registerReceiver 广播
		BroadcastHelper.registerReceiver(this, mBroadcastReceiver);
	}

	private void handleBroadcastReceive(Intent intent) {
		try {
			boolean isRefresh = intent.getBooleanExtra(
					"orderListNeedRefresh", false);
			if (isRefresh) {
				// The stale flag is only set here and is kept for later. For example, a broadcast
				// with orderListNeedRefresh true and immediatelyRefresh false reloads on the next
				// onResume.
				mNeedRefresh = true;
			}
			boolean immediately = intent.getBooleanExtra(
					"immediatelyRefresh", false);
			if (mNeedRefresh && immediately) {
				refreshActivity();
				mNeedRefresh = false;
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			try {
				unregisterReceiver(mBroadcastReceiver);
				// Nulling the field makes a second onDestroy skip unregistering.
				mBroadcastReceiver = null;
			} catch (Exception e) {
				// do nothing
			}
		}
	}

	/** 当前TAB */
	public BasicInfo getCurrentTab() {
		return mViewManager != null ? mViewManager.getCurrentTab() : null;
	}

	/** get OrderListManager */
	public OrderListManager getListManager() {
		if (mViewManager == null) {
			mViewManager = new OrderListManager();
		}
		return mViewManager;
	}

	/**
	 * 请求数据
	 */
	public void requestData(boolean needUpdate, String key) {
		if (needUpdate) { // just assure once set true
			mNeedRefresh = needUpdate;
		}
		// A request goes out when it is forced or already pending, and the flag is then cleared.
		// Otherwise it still goes out when the template manager reports no valid instance.
		if (getListManager() != null && mNeedRefresh) {
			getListManager().onRequestData(needUpdate, key);
			mNeedRefresh = false;
		} else if (!TemplateManager.getTemplateManager().isValidInstance()) {
			//  模板无效时, 同样请求数据
			getListManager().onRequestData(needUpdate, key);
		}
	}
}
