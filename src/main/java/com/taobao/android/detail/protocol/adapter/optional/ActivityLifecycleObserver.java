package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;
import android.os.Bundle;

/**
 * 详情页生命周期回调。Each callback stands under its long name and a short one (created a/2,
 * started a/1, resumed b/1, paused c, stopped d, state saved b/2, destroyed e); implementers give
 * either, each answers through its pair.
 */
public interface ActivityLifecycleObserver {

    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a(activity, savedInstanceState);
    }

    default void onActivityStarted(Activity activity) {
        a(activity);
    }

    default void onActivityResumed(Activity activity) {
        b(activity);
    }

    default void onActivityPaused(Activity activity) {
        c(activity);
    }

    default void onActivityStopped(Activity activity) {
        d(activity);
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        b(activity, outState);
    }

    default void onActivityDestroyed(Activity activity) {
        e(activity);
    }

    default void a(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(activity, savedInstanceState);
    }

    default void a(Activity activity) {
        onActivityStarted(activity);
    }

    default void b(Activity activity) {
        onActivityResumed(activity);
    }

    default void c(Activity activity) {
        onActivityPaused(activity);
    }

    default void d(Activity activity) {
        onActivityStopped(activity);
    }

    default void b(Activity activity, Bundle outState) {
        onActivitySaveInstanceState(activity, outState);
    }

    default void e(Activity activity) {
        onActivityDestroyed(activity);
    }
}
