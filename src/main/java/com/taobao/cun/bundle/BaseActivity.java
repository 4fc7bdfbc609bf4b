/*
 * Abstract base for the app's activities that ties each screen to the shared activity stack,
 * page-tracking analytics and in-process local broadcasts. onCreate pushes the activity onto
 * ActivityStack, registers a receiver for the actions a subclass lists and takes the page name
 * from the subclass's ActivityType label. onResume sends the page name and spm to the UT default
 * tracker. A static flag shared by all subclasses makes the first resume in a foreground period
 * call ToggleEventSink.onEnable, and onStop calls onDisable once the whole app is in the
 * background. onDestroy undoes the receiver and stack entries made in onCreate.
 */
package com.taobao.cun.bundle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import unnamed.ActivityStack;
import unnamed.LogUtils2;
import unnamed.SpmUtils;
import unnamed.StringUtils2;
import unnamed.ToggleEventSink;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends FragmentActivity{

	/**
	 * Static, so it is shared by every activity; it stays true from the first resume until onStop
	 * sees the app in the background, so onEnable runs once per foreground period and not once per
	 * screen.
	 */
	private static boolean depInitialized = false;

	/**
	 * Null until onCreate runs; clicking a view that uses it finishes this activity.
	 */
	public FinishClickListener backListener;
	
	
	/**
	 * 是否已暂停
	 */
	private boolean paused;
	
	/**
	 * 状态是否已保存，不允许执行提交fragment事务的方法，否则会抛异常
	 */
	private boolean stateSaved;
	/**
	 * 本地广播接收器
	 */
	protected BroadcastReceiver localReceiver = null;
	/**
	 * 页签名称，用于页签跟踪统计
	 */
	private String pageName = "";
	/**
	 * spm链接参数
	 */
	public String spmCnt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onCreate(savedInstanceState);

		backListener = new FinishClickListener();

		// Paired with ActivityStack.finishActivity in onDestroy, so every created activity is
		// removed from the stack when it is destroyed.
		ActivityStack.pushActivity(this);
		LogUtils2.debug(getClass().getSimpleName(), "onCreate");
		registerLocalReceiver();
		
		// getActivityType must return non-null here because toString is called on it, and that
		// label may itself be null for constants declared without one.
		this.setPageName(StringUtils2.defaultIfBlank(getActivityType().toString(),""));
		SpmUtils.updatePageSpm(this,this.getIntent());
	}
	@Override
	public void onNewIntent(Intent intent) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onNewIntent(intent);
		SpmUtils.updatePageSpm(this,intent);
	}
	
    public void setPageNameAndSpm(String pageName,String spmCd) {
		Exist.b(Exist.a() ? 1 : 0);
		// Both values are sent to the tracker at once here rather than waiting for the next
		// onResume.
		spmCnt = SpmUtils.buildPageSpm(spmCd);
		this.pageName = pageName;
		updatePageTracker();
	}
	
	/**
	 * Sends spmCnt as the "spm-cnt" page property, then the page name; runs on every resume and on
	 * each setPageNameAndSpm call.
	 */
	private void updatePageTracker(){
		Exist.b(Exist.a() ? 1 : 0);
		Map<String, String> pageProperties = new HashMap<String, String>();
		pageProperties.put("spm-cnt", spmCnt);
		UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, pageProperties);
		UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, pageName);
	}
	public void setPageName(String pageName){
		Exist.b(Exist.a() ? 1 : 0);
		// Only stores the name; the tracker receives it at the next onResume.
		this.pageName  = pageName;
	}
	public abstract ActivityType getActivityType();
	
	@Override
	public void onResume() {
		Exist.b(Exist.a() ? 1 : 0);
		// If getService returns null, the flag is still set and no sink is enabled until the next
		// foreground period.
		if(!depInitialized){
			depInitialized = true;
			ToggleEventSink sink = BundlePlatform.getService(ToggleEventSink.class);
			if(sink!=null)
				sink.onEnable();
		}
	
		// Runs before super.onResume, so the tracker already has this page's name and spm when the
		// activity resumes.
		updatePageTracker();
		
		super.onResume();
		paused = false;
		stateSaved = false;
		
	}
	
	@Override
	public void onPause() {
		Exist.b(Exist.a() ? 1 : 0);
		super.onPause();
		paused = true;
	}
	
	@Override
	public void onDestroy() {
		Exist.b(Exist.a() ? 1 : 0);
		super.onDestroy();
		unregisterLocalReceiver();
		ActivityStack.finishActivity(this);
	}

	/**
	 * 注册本地广播接收器
	 */
	public void registerLocalReceiver() {
		Exist.b(Exist.a() ? 1 : 0);
		String [] actions = getLocalReceiveActions();
		// With a null or empty list no receiver is created and localReceiver stays null, which
		// also makes unregisterLocalReceiver a no-op.
		if(actions == null || actions.length == 0){
			return;
		}
		
		IntentFilter intentFilter = new IntentFilter();
		for(String action : actions){
			// Blank actions are skipped; if every entry is blank, the receiver is still registered
			// with an empty filter.
			if(StringUtils2.isNotBlank(action)){
				intentFilter.addAction(action);
			}
		}
		
		// An existing receiver is reused, so calling this again registers the same instance rather
		// than a new one.
		if(localReceiver == null){
			localReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					Exist.b(Exist.a() ? 1 : 0);
					LogUtils2.verbose(getClass().getName(), "onReceive");
					String action = intent.getAction();
					// Hands only the action string to the subclass hook; extras in the intent are
					// not passed on.
					onLocalAction(action);
				}
			};
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter);
	}
	
	/**
	 * 保存实例状态，并标记实例状态已保存。
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onSaveInstanceState(outState);
		stateSaved = true;
	}
	
	/**
	 * 注销本地广播接收器
	 */
	public void unregisterLocalReceiver() {
		Exist.b(Exist.a() ? 1 : 0);
		if(localReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
		}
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
	 * Hook for subclasses; by default it does nothing with the action.
	 */
	protected void onLocalAction(String action) {
		Exist.b(Exist.a() ? 1 : 0);
	}
    
    @Override
    public void finish() {
    	Exist.b(Exist.a() ? 1 : 0);
    	// isFinishing is true after the first call, so repeated back clicks call super.finish only
    	// once.
    	if(!isFinishing()){//确保只执行一次
    		super.finish();
    	}
    }
	
	public class FinishClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Exist.b(Exist.a() ? 1 : 0);
			finish();
		}
	}
	
	@Override
	public void onStop() {
		Exist.b(Exist.a() ? 1 : 0);
		super.onStop();
		// Only when the whole app is in the background, not when moving between its own
		// activities; clearing the flag makes the next resume enable the sink again.
		if(ActivityStack.isAppInBackground(this)) {
			depInitialized = false;
			ToggleEventSink sink = BundlePlatform.getService(ToggleEventSink.class);
			if(sink!=null) sink.onDisable();
		}
	}
	
}
