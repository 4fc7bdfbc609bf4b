package com.taobao.cun.bundle.detail.sdk.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

public class CTActivityAdapter implements IActivityAdapter {

    /**
     * Creates the observer on first call and reuses it afterwards.
     */
    @Override
    public ActivityLifecycleObserver a() {
        if (lifecycleObserver == null){
            lifecycleObserver = new CTActivityLifecycleObserver();
        }
        return lifecycleObserver;
    }


    CTActivityLifecycleObserver lifecycleObserver;
    /**
     * Every callback is empty, so lifecycle notifications passed to this observer have no effect.
     */
    static class CTActivityLifecycleObserver implements ActivityLifecycleObserver {

        private CTActivityLifecycleObserver() {
        }

        @Override
        public void a(Activity activity, Bundle outState) {

        }

        @Override
        public void a(Activity activity) {

        }

        @Override
        public void b(Activity activity) {

        }

        @Override
        public void c(Activity activity) {

        }

        @Override
        public void d(Activity activity) {

        }

        @Override
        public void b(Activity activity, Bundle outState) {

        }

        @Override
        public void e(Activity activity) {

        }
    }

}
