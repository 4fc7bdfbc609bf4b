/*
 * Gives the detail module an activity lifecycle observer whose callbacks are all empty, so
 * activity events reach it but change nothing. getLifecycleObserver creates one shared instance
 * lazily and returns it on every later call.
 */
package com.taobao.android.detail.provider;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

public class TBActivityProvider implements IActivityAdapter {
    /**
     * Shared by all provider instances; it stays null until the first getLifecycleObserver call.
     */
    private static TBActivityLifeCycleObserver lifeCycleObserver = null;

    @Override
    public ActivityLifecycleObserver getLifecycleObserver() {
        if (lifeCycleObserver == null) {
            lifeCycleObserver = new TBActivityLifeCycleObserver();
        }
        return lifeCycleObserver;
    }

    /**
     * Every callback body is empty, so each lifecycle event is accepted and ignored.
     */
    public static class TBActivityLifeCycleObserver implements ActivityLifecycleObserver {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
