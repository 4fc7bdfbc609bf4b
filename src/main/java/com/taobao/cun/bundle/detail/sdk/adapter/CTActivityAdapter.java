/*
 * Supplies the detail SDK with an activity lifecycle observer whose callbacks all do nothing.
 * getLifecycleObserver creates the observer on its first call and returns that same instance on
 * later calls to the same adapter.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

public class CTActivityAdapter implements IActivityAdapter {

    @Override
    public ActivityLifecycleObserver getLifecycleObserver() {
        if (lifecycleObserver == null){
            lifecycleObserver = new CTActivityLifecycleObserver();
        }
        return lifecycleObserver;
    }


    CTActivityLifecycleObserver lifecycleObserver;
    /**
     * Every callback has an empty body, so registering this observer adds no behaviour to any
     * activity. The private constructor limits creation to the enclosing adapter.
     */
    static class CTActivityLifecycleObserver implements ActivityLifecycleObserver {

        private CTActivityLifecycleObserver() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle outState) {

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
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
