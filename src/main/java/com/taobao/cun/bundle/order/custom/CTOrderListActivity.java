/*
 * Order list screen for this bundle. It registers an account-message receiver right after the base
 * onCreate and finishes the screen when an AccountMessage reports status 0 or 2. onDestroy
 * unregisters that receiver before the base teardown. Like the other order screens, it injects
 * providers under the orderList key in onNew and builds one CTEventRegister lazily.
 * replaceHolderFactory swaps in CtOperateHolder for orderop cells and CTHeadHolder for head cells,
 * so head cells in this list lose their checkbox.
 */
package com.taobao.cun.bundle.order.custom;

import android.os.Bundle;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.trade.provider.ImageProvider;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.order.CtOperateHolder;
import com.taobao.cun.bundle.order.provider.AppProvider;
import com.taobao.cun.bundle.order.provider.ClientHolderProvider;
import com.taobao.cun.bundle.order.provider.LogProvider;
import com.taobao.cun.bundle.order.provider.NavigateProvider;
import com.taobao.cun.bundle.order.provider.ProfileClickProvider;
import com.taobao.cun.bundle.order.provider.ProfileTimeProvider;
import com.taobao.cun.bundle.order.provider.ProfileWarnProvider;
import com.taobao.cun.bundle.order.provider.RecommendViewProvider;
import com.taobao.cun.bundle.order.provider.TabManagerProvider;
import com.taobao.order.cell.CellType;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.list.LimitDialogHelper;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.tao.purchase.inject.InjectEngine;

@TrackAnnotation(pageName = "Page_CunOrderList", spm = "7857226")
public class CTOrderListActivity extends OrderCoreListActivity {

	public String spm;
	private String pageName;
	private LimitDialogHelper mLimityHelper;
	private IEventRegister mEventRegister;
	private MessageReceiver<AccountMessage> loginMsgReceiver;

	@Override
	public void setLimitViewVisible(boolean visible) {
		// Created on the first call and reused, so every later show or hide goes to the same
		// dialog helper.
		if (mLimityHelper == null) {
			mLimityHelper = new LimitDialogHelper(this);
		}
		mLimityHelper.setDialogVisible(visible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		register();
	}

	@Override
	protected void onNew() {
		super.onNew();
		InjectEngine.join("orderList", AppProvider.class, LogProvider.class, ImageProvider.class,
				ProfileClickProvider.class, ProfileTimeProvider.class, ProfileWarnProvider.class,
				RecommendViewProvider.class, NavigateProvider.class,TabManagerProvider.class, ClientHolderProvider.class);
	}

	@Override
	public IEventRegister getEventRegister() {
		return getEventRegisterInternal();
	}

	/**
	 * Same lazy pattern as the detail screen: only the first call creates the register and
	 * registers its normal events, with this activity as both Activity and helper.
	 */
	private IEventRegister getEventRegisterInternal() {
		if (mEventRegister == null) {
			mEventRegister = new CTEventRegister();
			mEventRegister.init(getNameSpace(), this, this);
			mEventRegister.registerNormalEvent();
		}
		return mEventRegister;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void register() {
		// The receiver object is built once and reused; registerReceiver itself runs on each
		// register() call, which onCreate makes once.
		if (loginMsgReceiver == null) {
			loginMsgReceiver = new MessageReceiver() {

				@Override
				public void onMessage(Message message) {
					handleAccountMessage((AccountMessage) message);
				}

				public void handleAccountMessage(AccountMessage messag) {
					// finish the list when the account status is 2 or 0
					if (2 == messag.getStatus()
							|| messag.getStatus() == 0) {
						CTOrderListActivity.this.finish();
					}
				}
			};
		}
		BundlePlatform.registerReceiver(AccountMessage.class, loginMsgReceiver);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in register(), using the same message class and
		// receiver instance, and runs before super.onDestroy.
		if (loginMsgReceiver != null) {
			BundlePlatform.unregisterReceiver(AccountMessage.class, loginMsgReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void replaceHolderFactory(FrameHolderIndexImp frameHolder, CellHolderIndexImp cellHolder) {
		if (cellHolder != null) {
			cellHolder.register("orderop", new CtOperateHolder.Factory());
			// The key comes from CellType.HEAD.getDesc(), so head cells here are built by
			// CTHeadHolder, which strips their checkbox component.
			cellHolder.register(CellType.HEAD.getDesc(), new CTHeadHolder.Factory());
		}
	}

}
