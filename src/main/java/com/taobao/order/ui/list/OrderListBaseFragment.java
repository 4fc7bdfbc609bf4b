/*
 * Shared base for the order list screens. On create it lets the subclass register which view
 * modules the list builds, subscribes to "broadcast_list_activity" broadcasts, and sends handler
 * message 1. On view creation it inflates a title bar wired to four click listeners. Broadcasts
 * set or consume the inherited refresh flag, and onDestroy tears down the view manager and the
 * receiver.
 */
package com.taobao.order.ui.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.TextTitleView;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.factory.ListRegisterModule;

import unnamed.R;
import unnamed.BroadcastHelper;
import unnamed.ChangeAddressClickListener4;
import unnamed.ActionClickListener;
import unnamed.OrderDetailClickListener;
import unnamed.ToastHandler;
import unnamed.TitleInfoUpdateListener;
import unnamed.OrderListViewManager;
import unnamed.LoadingViewHelper;
import unnamed.MessageCenterBundle;
import unnamed.PersonalProxy;

public abstract class OrderListBaseFragment extends AbsFragment {

	/**
	 * Filled by registerViewModule during onCreate. Because the field is final, the null checks
	 * around it always pass.
	 */
	protected final ListRegisterModule mFactory = new ListRegisterModule();
	
	protected final OrderListViewManager mViewManager = new OrderListViewManager();
	
	private Handler mHandler = new ToastHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before the receiver is registered and before any view exists, so overrides run
		// without a view.
		registerViewModule();
		
		BroadcastHelper.registerReceiver3(getActivity(), mBroadcastReceiver, "broadcast_list_activity");
		
		// The same message is sent again whenever a broadcast carries freeOrderEngine=true.
		mHandler.sendEmptyMessage(1);
	}
	
	private void initTitle(View view) {
		titleTextView = (TextTitleView) view.findViewById(R.id.title_bar);
		titleTextView.setRightBtnClick(new TitleInfoUpdateListener(this));
		titleTextView.setDialogClick(new ChangeAddressClickListener4(this));
		titleTextView.setWangwangClick(new ActionClickListener(this));
        titleTextView.setMobileClick(new OrderDetailClickListener(this));
        // 默认不显示
        titleTextView.hideRightBtn();
	}
	
	protected abstract void registerViewModule();
	
	@Override
	public void setLoadingViewVisiable(boolean visible) {
		FragmentActivity act = getActivity();
		// A detached fragment has no activity, so calls made after detach are ignored.
		if(act==null)return;
		if (visible) {
			LoadingViewHelper.show(act);
		} else {
			LoadingViewHelper.hide(act);
		}
	}
	
	public PersonalProxy personalProxy;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// Looked up again on every view creation, so a rebuilt view gets a fresh lookup.
		personalProxy = MessageCenterBundle.getInstance().getService(PersonalProxy.class);
		View view = inflater.inflate(R.layout.new_orderlist_activity, parent, false);
		initTitle(view);
		return view;
	}
	
	public TextTitleView titleTextView;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mViewManager != null) {
			mViewManager.onDestroy();
		}
		if (mBroadcastReceiver != null) {
			// Nulling the field after unregistering stops a later pass from unregistering twice.
			// If unregistering fails, the error is printed and the field stays set.
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
				mBroadcastReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	protected BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			handleBroadcastReceive(context, intent);
		}
	};
	
	/**
	 * The refresh flag is sticky. A broadcast with refresh=true and no immediatelyRefresh only
	 * marks the page stale for the next requestData, for example from onResume. When
	 * immediatelyRefresh is true and the flag is set (now or earlier), refreshActivity runs at
	 * once and the flag is cleared.
	 */
	final void handleBroadcastReceive(final Context context, final Intent intent) {
		try {
			boolean needRefresh = intent.getBooleanExtra("refresh", false);
			if(needRefresh) {
				mNeedRefresh = true;
			}
			if(mNeedRefresh && intent.getBooleanExtra("immediatelyRefresh", false)) {
				refreshActivity();
				mNeedRefresh = false;
			}
			
			boolean free = intent.getBooleanExtra("freeOrderEngine", false);
			if(free) {
				mHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null only when there is no manager; otherwise it returns whatever tab info the
	 * manager holds, which may itself be null.
	 */
	public BasicInfo getCurrentTab() {
		return mViewManager!=null ? mViewManager.getCurrentInfo() : null;
	}
}
