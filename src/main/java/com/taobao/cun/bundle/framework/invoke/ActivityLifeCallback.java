/*
 * Ties route result handlers to the activity started for them. Handlers are queued with a key, and
 * the next activity creation either binds or fails them. Destroying a bound activity reports code
 * 0 with its intent. init must run before getInstance returns anything. With a null application
 * nothing is registered, so addCallback drops every handler.
 */
package com.taobao.cun.bundle.framework.invoke;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.cun.bundle.framework.router.RouteResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// activity create 时候过滤activity的回调
    public class ActivityLifeCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * Null until init; each init call replaces it.
         */
        private static ActivityLifeCallback instance;

        private List<Callback> pendingCallbacks = new ArrayList<Callback>();
        /**
         * Holds at most one callback per activity, until that activity is destroyed.
         */
        private HashMap<Activity, Callback> activityCallbacks = new HashMap<Activity, Callback>();

        /**
         * False when init got a null application; then no lifecycle events arrive, so queued
         * handlers would never be settled.
         */
        private boolean registered;

        private ActivityLifeCallback(Application application) {
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
                registered = true;
            }
        };

        public static void init(Application application){
            instance = new ActivityLifeCallback(application);
    	}

        public static ActivityLifeCallback getInstance(){
			return instance;
    	}  

        /**
         * The key is later looked up as a string extra of the created activity's intent, so it
         * must be the extra name the launcher set.
         */
        public void addCallback(String key, RouteResultHandler callback){
            if (registered && key != null && !key.isEmpty() && callback != null) {
                pendingCallbacks.add(new Callback(key, callback));
            }
        }

        /**
         * Every queued callback is settled by the first activity created after it was queued. A
         * first callback whose key is an extra of that activity's intent is bound to the activity. All
         * others get failure code 2. The queue is emptied afterwards.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intent intent = activity.getIntent();
            if(intent != null){
                for (Callback callback : pendingCallbacks) {
                    if(intent.getStringExtra(callback.key) != null){
                        if(activityCallbacks.containsKey(activity)) {
                            callback.notifyFailure();
                        } else if(!activityCallbacks.containsValue(callback)) {
                            activityCallbacks.put(activity, callback);
                        }
                    }else {
                        callback.notifyFailure();
                    }
                }
            }else{
                for (Callback callback : pendingCallbacks) {
                    callback.notifyFailure();
                }
            }

            // A callback is never looked at again after this, whether it matched or not.
            pendingCallbacks.clear();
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
            // Removing the entry means each bound handler is told at most once.
            Callback callback = activityCallbacks.remove(activity);
            if (callback != null) {
                callback.notifyResult(activity.getIntent());
            }
        }

        /**
         * Pairs a key with its handler: failure reports code 2 with null, and success reports code
         * 0 with an intent.
         */
        static class Callback {
            String key;
            RouteResultHandler handler;
            
            public Callback(String key, RouteResultHandler handler) {
                this.key = key;
                this.handler = handler;
            }

            void notifyFailure() {
                handler.onResult(2, null);
            }

            void notifyResult(Intent intent) {
                handler.onResult(0, intent);
            }
        }
    };
