/*
 * Forwards each activity lifecycle event to the app event service and keeps the activity stack in
 * step, pushing on create and removing on destroy. Resume and pause also report page appear and
 * disappear to the trace service, and destroy reports a page update. The appStarted flag turns
 * these per-activity events into single app foreground and background events.
 */
package com.taobao.cun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.Logger;

/**
 * Activity生命周期回调类：用于Activity生命周期中响应事件的处理
 */
public class CunAppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = CunAppActivityLifecycleCallbacks.class.getSimpleName();
    
    /**
     * Raised on the first resume after launch or after a return from background, so
     * onAppForeground fires once per foreground period; cleared in onActivityStopped.
     */
    protected static boolean appStarted = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        CunAppActivitiesManager.pushActivity(activity);
        Logger.logDebug(TAG, activity.getClass().getSimpleName() + "onCreate");
        BundlePlatform.getService(AppEventService.class).onActivityCreated(activity,savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    	BundlePlatform.getService(AppEventService.class).onActivityStarted(activity,null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // The foreground event goes out before this activity's own resume event.
        if (!appStarted) {
            appStarted = true;
            BundlePlatform.getService(AppEventService.class).onAppForeground();
        }
        BundlePlatform.getService(TraceService.class).pageAppear2(activity);
        BundlePlatform.getService(AppEventService.class).onActivityResumed(activity,null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    	BundlePlatform.getService(TraceService.class).pageDisappear(activity);
    	BundlePlatform.getService(AppEventService.class).onActivityPaused(activity,null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Checked on every stop. A stop that leaves another of this app's activities on top keeps
        // appStarted set, and the background event precedes the activity's stop event.
        if (CunAppActivitiesManager.isAppInBackground(activity)) {
            appStarted = false;
            
            BundlePlatform.getService(AppEventService.class).onAppBackground();
        }
        BundlePlatform.getService(AppEventService.class).onActivityStopped(activity,null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    	BundlePlatform.getService(AppEventService.class).onActivitySaveInstanceState(activity,outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        CunAppActivitiesManager.removeActivity(activity);
        Logger.logDebug(TAG, activity.getClass().getSimpleName() + "onDestroy");
        
        BundlePlatform.getService(TraceService.class).pageUpdate(activity);
        BundlePlatform.getService(AppEventService.class).onActivityDestroyed(activity,null);
    }

}
