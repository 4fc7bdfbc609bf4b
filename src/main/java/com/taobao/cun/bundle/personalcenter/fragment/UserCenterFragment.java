/*
 * Hosts the personal-center tab: a list backed by UserCenterAdapter, with an error view alongside
 * it. onCreate fetches services and registers receivers for account and red-dot messages, which
 * onDestroy unregisters. With no valid session, onStart starts a login; with one, it styles the
 * status bar and asks UserInfoControl to load data into this fragment. The needLogin flag links
 * the two paths: once a login has been started, loading waits for the account receiver to report
 * status 1. A red-dot message stores its visibility in the static isShow flag and refreshes the
 * adapter.
 */
package com.taobao.cun.bundle.personalcenter.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.messagecenter.RedDotChangeMessage;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.UserInfoControl;
import com.taobao.cun.bundle.personalcenter.view.UserCenterAdapter;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.WeakReferenceHandler;

@TrackAnnotation(pageName = "Page_CunPerson", spm = "7857232")
public class UserCenterFragment extends TabFragment {

	public static final String TAG = "UserCenterFragment";

	private UserCenterAdapter userCenterAdapter;

	private ProgressDialog progressDialog;

	private static final int MSG_UPDATE_CACHE_SIZE = 1;

	private ListView listView;
	private MyHandler handler;

	private ErrorView errorView;
	private PersonalProxy personalProxy;

	private CommonAccountService accountService;
	private UserInfoControl control;

	/**
	 * Static, so one value is shared by every instance of the fragment; written by the red-dot
	 * receiver before the adapter is told to redraw.
	 */
	public static boolean isShow = false;

	/**
	 * Set when onStart finds no valid session and starts a login; while true, onStart skips
	 * loading and the account receiver loads on status 1 instead.
	 */
	private boolean needLogin = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new MyHandler(this);
		control = new UserInfoControl();
		personalProxy = BundlePlatform.getService(PersonalProxy.class);
		accountService = BundlePlatform.getService(CommonAccountService.class);
		userCenterAdapter = new UserCenterAdapter(getContext());
		// Registered after the adapter and control exist, because both receivers use them;
		// onDestroy unregisters the same two receivers.
		BundlePlatform.registerReceiver(AccountMessage.class, messageReceiver);
		// 注册红点监测
		BundlePlatform.registerReceiver(RedDotChangeMessage.class,
				redDotChangeMessageReceiver);
		BundlePlatform.getService(MessageService.class).refreshMessages();
	}

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_usercenter_fragment_main,
				container, false);
		listView = (ListView) view.findViewById(R.id.user_main);
		listView.setDivider(null);
		errorView = (ErrorView) view.findViewById(R.id.error_view);
		listView.setAdapter(userCenterAdapter);
		return view;
	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {

	}
	
	/** 
	* @Title: showListView() 
	* @Description: 显示ListView
	*/ 
	public void showListView() {
		listView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}
	
	/** 
	* @Title: getAdapter() 
	* @Description: 获取UserCenterAdapter
	*/ 
	public UserCenterAdapter getAdapter() {
		return userCenterAdapter;
	}

	public Handler getHandler() {
		return handler;
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.logVerbose(TAG, "onStart");
		accountService = BundlePlatform.getService(CommonAccountService.class);
		if (!accountService.isSessionValid()) {
			needLogin = true;
			// 未登录，则尝试登录
			Logger.logVerbose(TAG, "not login,try login");
			// needLogin stays true after this call until messageReceiver sees status 1.
			accountService.login(null, true);
		} else {
			// 设置状态栏
			new StatusBarUtil.Builder().setTransparentStatusBar()
					.setFitsSystemWindows(true).setUseAlpha(false).build()
					.apply(getActivity());

			// Skipped while a login started earlier is still pending: returning to the tab after
			// such a login, before its status-1 message arrives, loads nothing here and leaves
			// loading to the receiver.
			if (!needLogin) {
				Logger.logVerbose(TAG, "login, load data");
				// 加载数据
				control.loadData(this);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BundlePlatform.getService(TraceService.class).fragmentAppear(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BundlePlatform.unregisterReceiver(AccountMessage.class, messageReceiver);
		BundlePlatform.unregisterReceiver(RedDotChangeMessage.class,
				redDotChangeMessageReceiver);
		BundlePlatform.getService(TraceService.class).fragmentUpdate(this);
	}

	static class MyHandler extends WeakReferenceHandler<UserCenterFragment> {

		public MyHandler(UserCenterFragment host) {
			super(host);
		}

		@Override
		protected void onMessage2(android.os.Message msg, UserCenterFragment host) {

		}
	}

	MessageReceiver<RedDotChangeMessage> redDotChangeMessageReceiver = new MessageReceiver() {
		@Override
		public void onMessage(Message message) {
			this.onRedDotChanged((RedDotChangeMessage) message);
		}

		public void onRedDotChanged(RedDotChangeMessage message) {
			if (message != null) {
				// The flag is updated even when the adapter is null; it is stored before
				// notifyDataSetChanged so the redraw sees the new value.
				UserCenterFragment.isShow = message.visible;
				if (null != userCenterAdapter) {
					Logger.logVerbose(TAG, "update,isShow = " + isShow);
					userCenterAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	MessageReceiver<AccountMessage> messageReceiver = new MessageReceiver() {
		@Override
		public void onMessage(Message message) {
			this.onAccountMessage((AccountMessage) message);
		}

		public void onAccountMessage(AccountMessage message) {
			if (message != null) {
				// Status 1 loads only if this fragment started the login; status 5 reloads
				// whenever the adapter exists; any other status is ignored.
				if (message.getStatus() == 1) {
					if (needLogin) {
						Logger.logVerbose(TAG, "login success");
						// Cleared before loading so that later onStart calls take the normal load
						// path again.
						needLogin = false;
						control.loadData(UserCenterFragment.this);
					}
				} else if(message.getStatus() == 5) {
					if(userCenterAdapter != null) {
						// 加载数据
						control.loadData(UserCenterFragment.this);
					}
				}
			}
		}
	};

}
