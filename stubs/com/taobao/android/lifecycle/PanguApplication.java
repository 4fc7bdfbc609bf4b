// Stand-in for the host framework's application base class: it tells its cross-activity callbacks
// when the app's first activity is created (a_), when the app comes to the foreground (b_), goes to
// the background (c_) and when its last activity is destroyed (f).
package com.taobao.android.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PanguApplication extends Application {

    public interface CrossActivityLifecycleCallback {
        void a_(Activity activity);

        void b_(Activity activity);

        void c_(Activity activity);

        void f(Activity activity);
    }

    private final List<CrossActivityLifecycleCallback> crossCallbacks = new CopyOnWriteArrayList<CrossActivityLifecycleCallback>();
    private int created;
    private int started;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (created++ == 0) {
                    for (CrossActivityLifecycleCallback callback : crossCallbacks) {
                        callback.a_(activity);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    for (CrossActivityLifecycleCallback callback : crossCallbacks) {
                        callback.b_(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    for (CrossActivityLifecycleCallback callback : crossCallbacks) {
                        callback.c_(activity);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (--created == 0) {
                    for (CrossActivityLifecycleCallback callback : crossCallbacks) {
                        callback.f(activity);
                    }
                }
            }
        });
    }

    public void registerCrossActivityLifecycleCallback(CrossActivityLifecycleCallback callback) {
        if (callback != null) {
            crossCallbacks.add(callback);
        }
    }
}
