/*
 * Mirrors the seven Application.ActivityLifecycleCallbacks methods one for one, with the same
 * names and parameters.
 */
package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;
import android.os.Bundle;

/**
 * 详情页生命周期回调。
 */
public interface ActivityLifecycleObserver {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    /**
     * outState is the bundle the observer may write into.
     */
    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
