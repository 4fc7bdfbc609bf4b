/*
 * On first use of the singleton, finds the receivers in this app's own package that declare
 * ACTION, orders them by descending intent-filter priority and instantiates each through Atlas.
 * The notify methods then call onReceive directly on those instances, in that order, with an
 * intent whose KEY extra is START, STOP or EXIT, instead of sending a system broadcast. A receiver
 * whose class cannot be loaded or instantiated is left out.
 */
package com.taobao.tao;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.taobao.atlas.framework.Atlas;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 应用状态广播管理类
 * 
 * 只用来发送广播
 * 接收广播需要在manifest中注册
 * sample:
 * 
        <receiver android:name="com.ali.user.mobile.android.app.SampleAppAdapter">
            <intent-filter android:priority="1">
                <action android:name="com.taobao.intent.action.APP_STATE" />
            </intent-filter>
        </receiver>

 */
public class AppStateBroadcastManager {

	public static final String ACTION = "com.taobao.intent.action.APP_STATE";
	public static final String KEY = "STATE";
	public static final String START = "START";
	public static final String STOP = "STOP";
	public static final String EXIT = "EXIT";
	
	/**
	 * Filled once by the constructor in priority order; the notify methods only read it.
	 */
	private final List<BroadcastReceiver> mPriorityAppStateReceiver;
	
	private static AppStateBroadcastManager sManager;
	
	/**
	 * Synchronized so concurrent first calls build one manager; the constructor uses
	 * Globals.getApplication(), so that must be set before the first call.
	 */
	public static synchronized AppStateBroadcastManager instance(){
		if(sManager == null){
			sManager = new AppStateBroadcastManager();
		}
		return sManager;
	}
	
	@SuppressWarnings("unchecked")
	private AppStateBroadcastManager() {
		mPriorityAppStateReceiver = new ArrayList<>();
		PackageManager pm = Globals.getApplication().getPackageManager();
		Intent intent = new Intent();
		// Limits the query to receivers declared by this app.
		intent.setPackage(Globals.getApplication().getPackageName());
		intent.setAction(ACTION);
		List<ResolveInfo> apps = pm.queryBroadcastReceivers(intent, android.content.pm.PackageManager.GET_INTENT_FILTERS);
		Comparator comparator = new Comparator<ResolveInfo>() {

			public int compare(ResolveInfo a, ResolveInfo b) {
				return comparePriority(a, b);
			}

			public int comparePriority(ResolveInfo a, ResolveInfo b) {

				final int s1 = a.priority;
				final int s2 = b.priority;
				// Higher priority sorts first: priorities 10 and 1 give -1, so the receiver with
				// 10 is polled first; equal priorities come out in no guaranteed order.
				if (s1 > s2) {
					return -1;
				} else if (s1 < s2) {
					return 1;
				} else {
					return 0;
				}
			}
		};
		// With no matching receivers the list stays empty and every notify call does nothing.
		if (null != apps && apps.size() > 0) {
			PriorityQueue<ResolveInfo> sorted = new PriorityQueue<ResolveInfo>(apps.size(),
					comparator);
			sorted.addAll(apps);

			// Polling, not iterating the queue, is what yields the sorted order.
			while (!sorted.isEmpty()) {
				ResolveInfo info = sorted.poll();
				try {
					// Needs a public no-argument constructor; the caught failures are only
					// printed.
					mPriorityAppStateReceiver.add((BroadcastReceiver)Atlas.getInstance().getComponentClass(info.activityInfo.name).newInstance());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 应用启动
	 */
	public void notifyAppStart(){
		Intent intent = new Intent();
		intent.setAction(ACTION);
		intent.putExtra(KEY, START);
		// Each receiver runs synchronously on the caller's thread, highest priority first.
		for(BroadcastReceiver r : mPriorityAppStateReceiver){
			r.onReceive(Globals.getApplication(), intent);
		}
	}
	
	/**
	 * 应用停止，包括被后台回收
	 */
	public void notifyAppStop(){
		Intent intent = new Intent();
		intent.setAction(ACTION);
		intent.putExtra(KEY, STOP);
		for(BroadcastReceiver r : mPriorityAppStateReceiver){
			r.onReceive(Globals.getApplication(), intent);
		}
	}
	
	/**
	 * 应用退出,即主动从recent删除或调用finish()
	 */
	public void notifyAppExit(){
		Intent intent = new Intent();
		intent.setAction(ACTION);
		intent.putExtra(KEY, EXIT);
		for(BroadcastReceiver r : mPriorityAppStateReceiver){
			r.onReceive(Globals.getApplication(), intent);
		}
	}
}
