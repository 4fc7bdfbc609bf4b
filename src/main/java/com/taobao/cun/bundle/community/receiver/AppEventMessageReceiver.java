/*
 * Starts a repeating "community" timer when an app event of type 0 (logged as foreground) arrives
 * and removes it on type 1 (logged as background). The constructor reads the interval from the
 * "community_message_period" config entry. On each tick the code re-reads that entry, replaces the
 * task if the interval changed, then refreshes messages and fetches feed updates. timerTaskId
 * links the start, replace and stop calls, so refreshPeriod and stopTimer act on the task that
 * startTimer added last.
 */
package com.taobao.cun.bundle.community.receiver;

import android.util.Log;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.TimerTaskManager;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventMessage;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.util.Logger;

public class AppEventMessageReceiver implements MessageReceiver {

	/**
	 * Id returned by TimerTaskManager.addTask; it stays null until the first foreground event
	 * starts the timer.
	 */
	private String timerTaskId = null;

	private long initialDelay = 10 * 1000;
	
	private long period = 2 * 60 * 1000;

	/**
	 * Lower bound in milliseconds applied to the configured period outside debug mode and in
	 * refreshPeriod.
	 */
	private int minPeriod = 20 * 1000;
	@Override
	public void onMessage(Message message) {
		AppEventMessage event = (AppEventMessage) message;
		handleAppEvent(event);
		
	}

	public AppEventMessageReceiver() {
		loadPeriodConfig();
    }
	
	public void handleAppEvent(AppEventMessage event) {
		if (event.getType() == 0) {
			Log.v("AppEventMessageReceiver", "switch foreground");
			startTimer();
		} else if (event.getType() == 1) {
			Log.v("AppEventMessageReceiver", "switch background");
			stopTimer();
		}
	}
	
    /**
     * Both branches use a 5 s initial delay. Debug mode defaults to 40 s and takes the configured
     * value as is, while the other branch defaults to 120 s and raises anything below minPeriod,
     * so "5000" becomes 20000.
     */
    public void loadPeriodConfig(){
       if(CunAppContext.isDebugMode()){
       	initialDelay = 5 * 1000;
       	period = 40 * 1000;
           String periodStr = BundlePlatform.getService(ConfigCenterService.class).getConfig("community_message_period", null);
           if(periodStr != null){
           	int tempPeriod = parsePeriod(periodStr);
           	period =  tempPeriod;
           }
       }else{
       	initialDelay = 5 * 1000;
       	period = 120 * 1000;
           String periodStr = BundlePlatform.getService(ConfigCenterService.class).getConfig("community_message_period", null);
           if(periodStr != null){
           	int tempPeriod = parsePeriod(periodStr);
           	period =  tempPeriod < minPeriod? minPeriod :  tempPeriod;
           }
       }
    }
    
    /**
     * Runs on every tick and replaces the task only when the clamped value differs from the
     * current period, so an unchanged config leaves the schedule alone.
     */
    public void refreshPeriod(){
		String periodStr = BundlePlatform.getService(ConfigCenterService.class).getConfig("community_message_period", null);
		if(periodStr != null){
			int tempPeriod = parsePeriod(periodStr);
			tempPeriod =  tempPeriod < minPeriod? minPeriod :  tempPeriod;
			if( tempPeriod != period){
				Logger.logVerbose("AppEventMessageReceiver", "time period change,period = " + tempPeriod);
				period =  tempPeriod;
				TimerTaskManager.getInstance().replaceTask(timerTaskId, initialDelay, period, new AlarmCallbackImpl());
			}
			
		}
    }
    
    /**
     * Returns 0 for null or non-numeric text, such as "abc"; in the clamped paths that 0 is raised
     * to minPeriod.
     */
    public int parsePeriod(String periodStr){
    	int period = 0;
    	try{
    		if(periodStr != null){
        		period = Integer.parseInt(periodStr);
        	}
    	}catch(Exception e){
    	}
    	return period;
    }
	
	public void startTimer() {
		timerTaskId = TimerTaskManager.getInstance().addTask("community", initialDelay, period, new AlarmCallbackImpl());
	}
	
	public void stopTimer() {
		TimerTaskManager.getInstance().removeTask(timerTaskId);
	}
	
	class AlarmCallbackImpl implements TimerTaskManager.IAlarmCallback{

		@Override
		public void onAlarm() {
			Logger.logVerbose("AppEventMessageReceiver", "onTimerExecute");
			refreshPeriod();
			BundlePlatform.getService(MessageService.class).refreshMessages();
			CommunityMessageHelper helper = new CommunityMessageHelper();
			helper.fetchFeedsUpdate();
		}
		
	}
}
