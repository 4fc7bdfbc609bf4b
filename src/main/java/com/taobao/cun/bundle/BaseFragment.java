/*
 * Base fragment offering three shared services: posting messages to a Handler supplied by the
 * host, page enter and leave events through TBS, and local broadcasts. TBS tracking is active only
 * after createPage has set a non-blank page name; onResume enters the page and onPause leaves it
 * under the same key. An "spm" string in the fragment arguments is sent as the "spm-url" property
 * of the hosting activity's page. The receiver is registered in onAttach for the actions a
 * subclass lists and unregistered in onDetach.
 */
package com.taobao.cun.bundle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtils2;
import unnamed.StringUtils2;

/**
 * 基础Fragment
 */
public class BaseFragment extends Fragment {
	
	/**
	 * While null, both sendMessage overloads silently drop the message.
	 */
	public Handler handler;// 消息handler，通过setHandler设置

	/**
	 * 状态是否已保存，不允许执行提交fragment事务的方法，否则会抛异常
	 */
	private boolean stateSaved;
	/**
	 * 本地广播接收器
	 */
	protected BroadcastReceiver receiver = null;	

	public void setHandler(Handler handler) {
		Exist.b(Exist.a() ? 1 : 0);
		this.handler = handler;
	}
	
	public void sendMessage(int msgId) {
		Exist.b(Exist.a() ? 1 : 0);
		if(handler != null) {
			handler.sendEmptyMessage(msgId);
		}
	}
	
	public void sendMessage(int msgId, Object param) {
		Exist.b(Exist.a() ? 1 : 0);
		if(handler != null) {
			// param becomes the message's obj field and msgId its what field.
			handler.obtainMessage(msgId, param).sendToTarget();
		}
	}

	/**
	 * 页签名称，用于页签跟踪统计
	 */
	private String pageName = "";
	/**
	 * Key passed to TBS enter and leave; the one-argument createPage sets it to the class's simple
	 * name.
	 */
	private String pageKey;
	
	/**
	 * 创建并初始化用于调用TBS的基本信息，页签ID使用类名
	 * @param pageName 页签名称
	 */
	public void createPage(String pageName) {
		Exist.b(Exist.a() ? 1 : 0);
		// Uses the runtime subclass's simple name, so each fragment subclass gets its own key
		// without passing one.
		createPage(getClass().getSimpleName(), pageName);
	}
	
	/**
	 * 创建并初始化用于调用TBS的基本信息，可被重写
	 * @param pageKey 页签ID
	 * @param pageName 页签名称
	 */
	protected void createPage(final String pageKey, final String pageName) {
		Exist.b(Exist.a() ? 1 : 0);
		this.pageName = pageName;
		this.pageKey = pageKey;
	}
	
	@Override
	public void onAttach(Activity activity) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onAttach(activity);
		// super.onAttach runs first, so getActivity returns the host when the
		// LocalBroadcastManager is obtained.
		registerLocalReceiver();
	}
	
	@Override
	public void onDetach() {
		Exist.b(Exist.a() ? 1 : 0);
		super.onDetach();
		// Undoes the registration made in onAttach.
		unregisterLocalReceiver();
	}

	/**
	 * 保存实例状态，并标记实例状态已保存
	 * @param outState 保存实例状态的bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onSaveInstanceState(outState);
		stateSaved = true;
	}

	@Override
	public void onResume() {
		Exist.b(Exist.a() ? 1 : 0);
		// pageName starts as "", so nothing is tracked until createPage; the same blank check in
		// onPause keeps enter and leave paired.
		if(!StringUtils2.isBlank(pageName)) {
			TBS.Page.enterWithPageName(pageKey, pageName);
		}
		
		Bundle arguments = this.getArguments();
		if(arguments!=null){
			// Only a non-null "spm" argument is sent; it is recorded against the hosting activity,
			// not against the fragment.
			String spm = arguments.getString("spm");
			if(spm!=null){
				Map<String, String> pageProperties = new HashMap<String, String>();
				pageProperties.put("spm-url", spm);
				UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this.getActivity(), pageProperties);
			}
		}
		
		super.onResume();
		
		stateSaved = false;
		
	}
	@Override
	public void onPause() {
		Exist.b(Exist.a() ? 1 : 0);
		if(!StringUtils2.isBlank(pageName)) {
			// Leaves under the same pageKey that onResume entered.
			TBS.Page.leave(pageKey);
		}
		super.onPause();
	}
	
	/**
	 * 设置本地Receiver可接收的action名称。
	 * 子类如果需要注册Receiver时，只需要重写该方法，返回需要接收的action名称。
	 * @return action名称列表
	 */
	protected String[] getLocalReceiveActions(){
		Exist.b(Exist.a() ? 1 : 0);
		return new String[0];
	}

	/**
	 * Hook for subclasses; it receives only the action of each matching broadcast and does nothing
	 * by default.
	 */
	protected void onReceiveLocalAction(String action){
		Exist.b(Exist.a() ? 1 : 0);
	}
	
	/**
	 * 注册本地广播接收器
	 */
	protected void registerLocalReceiver() {
		Exist.b(Exist.a() ? 1 : 0);
		String [] actions = getLocalReceiveActions();
		// Null or empty means no receiver is ever created, so unregisterLocalReceiver then does
		// nothing.
		if(actions == null || actions.length == 0){
			return;
		}
		
		IntentFilter intentFilter = new IntentFilter();
		for(String action : actions){
			if(StringUtils2.isNotBlank(action)){
				intentFilter.addAction(action);
			}
		}
		
		// Reused across attach cycles, so re-attaching registers the same receiver instance again.
		if(receiver == null){
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					Exist.b(Exist.a() ? 1 : 0);
					LogUtils2.verbose(getClass().getName(), "onReceive");
					String action = intent.getAction();
					onReceiveLocalAction(action);
				}
			};
		}
		LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(receiver, intentFilter);
	}
	
	/**
	 * 注销本地广播接收器
	 */
	protected void unregisterLocalReceiver() {
		Exist.b(Exist.a() ? 1 : 0);
		if(receiver != null) {
			LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(receiver);
		}
	}
	
}
