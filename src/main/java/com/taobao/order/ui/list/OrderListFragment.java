/*
 * Main order list fragment, built from tab bar, batch bar and pager modules. Once the activity
 * exists it starts the view manager on the last tab code, or ALL, and reads the tab index
 * argument. Each resume updates analytics and asks the manager to switch tabs, but only while the
 * inherited refresh flag is set, and each request clears it. On start a login check either
 * subscribes for the login event and calls the login service, or, on a later failed check inside
 * OrderListActivity, finishes the screen.
 */
package com.taobao.order.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.BaseActivity;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.list.factory.ListRegisterModule;
import com.taobao.order.ui.list.utils.TabType;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

import unnamed.R;
import unnamed.EventHandler2;
import unnamed.TabIndexEvent;
import unnamed.LoginService;
import unnamed.MessageCenterBundle;
import unnamed.ErrorPopupView;
import unnamed.OrderMonitor;
import unnamed.OrderRefreshListener;
import unnamed.PullRefreshListener2;

public class OrderListFragment extends OrderListBaseFragment {
	
	protected View placeHolder;
	
	private ErrorPopupView.RefreshCallback mLimitRefreshListener;

	/**
	 * Tab index taken from the "index" argument. The first onResume consumes it once and then
	 * resets it to 0.
	 */
	private int paramIndex;
	
	public OrderListFragment() {
		paramIndex = 0;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, parent, savedInstanceState);
		if(view!= null) {
			placeHolder = view.findViewById(R.id.tab_placeholder);
			// Hidden only when hosted by OrderListActivity; other hosts keep the placeholder
			// visible.
			if(getActivity() instanceof OrderListActivity) {
				placeHolder.setVisibility(View.GONE);
			}
		}
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Set before the first onResume so it loads data, unless checkLogin clears the flag in
		// onStart.
		mNeedRefresh = true;
		
		OrderMonitor.recordNetTime(OrderMonitor.orderListPageName, OrderMonitor.showPageMeasure);
		BasicInfo last = mViewManager.getCurrentInfo();
		// On first creation there is usually no current tab, so the ALL code is used; a manager
		// that already holds a tab keeps that tab's code.
		String scode = last==null ? TabType.ALL.getCode() : last.code;

		if(mViewManager!=null)
		mViewManager.onCreate(scode, this, mFactory);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			// An absent key yields 0, which onResume treats as no specific tab.
			paramIndex = bundle.getInt("index", 0);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		checkLogin();
		// loginProxy was assigned by checkLogin just above, so it is non-null here.
		if (loginProxy.isSessionValid()) {
			titleTextView.showRightBtn();
		}
	}
	
	private LoginService loginProxy;
	
	private boolean tryToLogin;
	
	private EventHandler2<TabIndexEvent> loginMsgReceiver;

	/**
	 * The first check with an invalid session registers OrderRefreshListener for TabIndexEvent,
	 * calls isLoggedIn and suppresses the resume refresh. tryToLogin is never reset in this class,
	 * so any later start that still lacks a session finishes OrderListActivity.
	 */
	protected void checkLogin() {
		loginProxy = MessageCenterBundle.getInstance().getLoginService();
		if (!loginProxy.isSessionValid()) {
			if (!tryToLogin) {
				loginMsgReceiver = new OrderRefreshListener(OrderListFragment.this);
				MessageCenterBundle.getInstance().addListener(TabIndexEvent.class, loginMsgReceiver);
				loginProxy.isLoggedIn();
				mNeedRefresh = false;
				tryToLogin = true;
			} else {
				if (getActivity() instanceof OrderListActivity) {
					getActivity().finish();
				}
			}
		}
	}

	@Override
	protected String getUTPageName() {
		return "order_management";
	}
	
	@Override
	public void onResume() {
		// Disappear-then-appear marks the page again on every resume, before the page name is set
		// and the optional spm argument is attached as spm-url.
		UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
		UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity());
		((BaseActivity)getActivity()).setPageNameAndSpm("Page_CunOrderList", "7857226");
		Bundle bundle = getArguments();
		if (bundle != null) {
			String spm = bundle.getString("spm");
			if (spm != null) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("spm-url", spm);
				UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(getActivity(), map);
			}
		}
		super.onResume();
		// A nonzero paramIndex selects that tab once; later resumes make plain URL-tab requests.
		// Both paths do nothing unless the refresh flag is set.
		if (paramIndex != 0) {
			requestData(false, null, paramIndex);
			paramIndex = 0;
		} else {
			requestData(false, null);
		}
	}

	@Override
	public void setNetErrorLayoutVisiable(boolean visible, String message){
	}
	
	@Override
	public void refreshActivity(){
		requestData(false, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (loginMsgReceiver != null) {
			MessageCenterBundle.getInstance().removeListener(TabIndexEvent.class, loginMsgReceiver);
			loginMsgReceiver = null;
		}
	}
	
	/**
	 * Runs only while the refresh flag is set, and clears it, so repeated resumes with no
	 * broadcast or new creation do not reload.
	 */
	public void requestData(boolean isCloud, String searchKey) {
		if(mViewManager!=null && mNeedRefresh){
			mViewManager.switchToUrlTab(isCloud, searchKey);
			mNeedRefresh = false;
		}
	}
	
	protected void requestData(boolean isCloud, String searchKey, int index) {
		if(mViewManager!=null && mNeedRefresh){
			mViewManager.switchToTab(isCloud, searchKey, index);
			mNeedRefresh = false;
		}
	}

	@Override
	protected ErrorPopupView.RefreshCallback getLimitListener() {
		// Created on first use and reused for later calls.
		if(mLimitRefreshListener==null){
			mLimitRefreshListener = new PullRefreshListener2(this);
		}
		return mLimitRefreshListener;
	}
	@Override
	protected void registerViewModule() {
		if(mFactory!=null){
			// Registers the tab bar, batch bar and pager; the search variant registers only the
			// pager.
			mFactory.register(ListRegisterModule.ViewType.TAB_BAR,ListRegisterModule.ViewType.BATCH_BAR, ListRegisterModule.ViewType.VIEW_PAGER);
		}
		
	}
}
