/*
 * Process-wide context for the chat service: init creates the single instance, which prepares
 * IMChannel, binds its service, registers for network changes and may log in automatically. It
 * also tracks the app's open ATM activities in a stack, which is used to find pages, finish them
 * and pick a Context for local broadcasts. destroy either tears this down fully or keeps the
 * instance and resets only chat state.
 */
package com.alibaba.icbu.openatm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.framework.ILogger;
import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;
import com.alibaba.icbu.openatm.manager.NetworkManager;
import com.alibaba.icbu.openatm.model.TalkingModel;
import com.alibaba.icbu.openatm.proxy.AbstractProxy;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.wxsdk.apis.AtmServiceManager;
import com.alibaba.icbu.openatm.wxsdk.callback.WXServiceReadyCallback;
import com.alibaba.mobileim.channel.IMChannel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class AtmContext implements IOnNetworkChanged {
	private static final String TAG = AtmContext.class.getSimpleName();

	private static AtmContext instance = null;
	private static AtmServiceManager serviceManager = null;
	private static boolean ready;
	private final Object lock;
	private Set<WXServiceReadyCallback> readyCallbacks;
	public static int serviceState = 0;
	private Stack<AtmBaseActivity> activityStack;

	private AtmContext() {
		lock = new Object();
		activityStack = new Stack<AtmBaseActivity>();
		readyCallbacks = Collections
				.synchronizedSet(new HashSet<WXServiceReadyCallback>());
		serviceManager = null;
		// Any Throwable from channel setup is logged and swallowed, so construction still finishes
		// and the network listener below is still registered.
		try {
			setReady(false);
			IMChannel.prepare(AppRuntime.getApplication(), AtmGlobalConfig.envType,
					AtmGlobalConfig.channelCode,
					AtmGlobalConfig.serviceType);
			IMChannel.getInstance().bindInetService(1);
			setReady(true);
			for (WXServiceReadyCallback readyCallback : this.readyCallbacks) {
				if (readyCallback != null) {
					readyCallback.onServiceReady();
				}
			}
			this.readyCallbacks.clear();
			// When isShowLog is false, serviceManager stays null here, and init creates it after
			// construction returns.
			if (AppRuntime.getAtmConfig().isShowLog()) {
				serviceManager = new AtmServiceManager();
				autoLogin();
			}
		} catch (Throwable t) {
			ILogger logger = AppRuntime.getLogger();
			if (logger != null) {
				logger.debug("atm", t.toString());
			}
		}
		//添加网络状态监听器
		NetworkManager.getInstance().addListener(this);
		// Logger writes nothing unless it holds a logger.
		Logger.debug(TAG, "do atmContext init!");
	}

	public void addReadyCallback(WXServiceReadyCallback readyCallback) {
		synchronized (this.lock) {
			this.readyCallbacks.add(readyCallback);
		}
	}

	public void clearReadyCallbacks() {
		synchronized (this.lock) {
			this.readyCallbacks.clear();
		}
	}

	public synchronized static boolean isReady() {
		return ready;
	}

	public synchronized static void setReady(boolean ready) {
		AtmContext.ready = ready;
	}

	public static AtmServiceManager getServiceManager() {
		return serviceManager;
	}

	/**
	 * Creates the instance at most once, and also makes sure a service manager exists, since the
	 * constructor may have left it null.
	 */
	public synchronized static void init() {
		if (instance == null) {
			instance = new AtmContext();
		}
		if (serviceManager == null) {
			serviceManager = new AtmServiceManager();
		}
	}

	public synchronized static AtmContext getInstance() {
		return instance;
	}

	/**
	 * 销毁AtmContext
	 * @param closeServcie
	 * true：保留实例，只重置聊天状态
	 * false：同时移除网络状态监听器并释放实例
	 */
	public synchronized static void destroy(boolean closeServcie) {
		// The connection is closed and the online-status timer is stopped before serviceManager is
		// cleared, so closeServiceManager still finds the manager. Activities are finished
		// whichever flag is passed.
		closeServiceManager();
		AtmOnlineStatusTimer.getInstance().stop();
		serviceManager = null;
		if (instance != null) {
			instance.finishAllActivities();
			instance.clearReadyCallbacks();
		}
		// If instance is already null this branch is skipped, and TalkingModel.reset runs whatever
		// the flag is.
		if (!closeServcie && instance != null) {
			//删除网络状态监听器
			NetworkManager.getInstance().removeListener(instance);
			instance = null;
			AbstractProxy.releaseAll();
			Logger.debug(TAG, "do atmContext destroy!");
		} else {
			TalkingModel.reset();
		}
	}
	/**
	 * 关闭imcore的连接，并停止重连
	 */
	public static void closeServiceManager() {
		AtmServiceManager serviceManager = getServiceManager();
		if (serviceManager != null) {
			if (serviceManager.getLoginCallback() != null) {
				// Set before reconnectSocket(true) so that closing the socket does not raise a
				// logout notice through the login callback.
				serviceManager.getLoginCallback().skipLogoutNotice = true;
			}
			serviceManager.reconnectSocket(true);
		}
	}
	
	private void autoLogin() {
		if (!AppRuntime.isAppLoggedIn()) {
			Logger.debug(TAG, "app is logout,cannot do atm login!");
			return;
		} else {
			String userId = AppRuntime.getLoginId();
			// Logs in only when the host app reports a login, the user id is non-blank, and
			// AtmUtil reports this user as online last time; the service manager was created just
			// before this call.
			if (StringUtil.isNotBlank(userId) && 
					AtmUtil.getInstance().getOnlineLast(userId)) {
				Logger.debug(TAG, "app is login,do atm login!");
				getServiceManager().backstageLogin(userId,null);
			}
		}
	}
	
	public AtmBaseActivity getTopActivity() {
		// A chat callback on another thread may read while a screen leaves the stack.
		synchronized (activityStack) {
			// Returns the most recently pushed activity, or null when no activity is tracked.
			return activityStack.size() > 0 ? activityStack.lastElement() : null;
		}
	}

	public void pushActivity(AtmBaseActivity activity) {
		// Removing first keeps each activity in the stack at most once and moves it to the top, so
		// pushing A onto [A, B] gives [B, A].
		activityStack.remove(activity);
		activityStack.push(activity);
	}

	public void removeActivity(AtmBaseActivity activity){
		activityStack.remove(activity);
	}

	public AtmPageType.ITalkingPage getTalkingPage(){

		AtmPageType type;
		// Stack iteration goes from bottom to top, so this returns the earliest-pushed talking
		// page; it relies on such activities implementing ITalkingPage.
		for(AtmBaseActivity activity: activityStack){
			type = activity.getPageType();
			if(AtmPageType.atm_talking.equals(type)){
				return (AtmPageType.ITalkingPage)activity;
			}
		}
		return null;
	}

	public boolean isPageOpen(AtmPageType page){
		if(page == null){
			return false;
		}
		for(AtmBaseActivity activity: activityStack){
			AtmPageType atmPageType = activity.getPageType();
			// Only the first activity of the page type found from the bottom decides the result,
			// so if it is finishing this returns false even when a later one of the same type is
			// not.
			if(page.equals(atmPageType)){
				return !activity.isFinishing();
			}
		}
		return false;
	}

	public void finishPage(AtmPageType page){
		if(page == null){
			return;
		}
		// Finishes every tracked activity of the given type that is not already finishing; none
		// are removed from the stack here.
		for(Iterator iterator = activityStack.listIterator(); iterator.hasNext();){
			AtmBaseActivity activity = (AtmBaseActivity)iterator.next();
			AtmPageType atmPageType = activity.getPageType();
				if(page.equals(atmPageType)){
					if(!activity.isFinishing()){
						activity.finish();
					}
				}
		}

	}

	public void finishAllActivities(){
		// Finishes the activities but does not empty the stack; entries leave it only through
		// removeActivity or pushActivity.
		for(AtmBaseActivity activity: activityStack){
			if(!activity.isFinishing()){
				activity.finish();
			}
		}
	}

	public void broadcast(Intent intent) {
		AtmBaseActivity topActivity = getTopActivity();
		// With no tracked activity there is no Context to use, so the intent is dropped.
		if (topActivity != null) {
			LocalBroadcastManager.getInstance(topActivity).sendBroadcast(intent);
		}
	}
}
