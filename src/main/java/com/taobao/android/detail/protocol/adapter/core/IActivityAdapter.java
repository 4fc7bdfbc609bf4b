package com.taobao.android.detail.protocol.adapter.core;

import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

/**
 * 宿主应用对详情页生命周期的观察者。getLifecycleObserver and a are one method under two names.
 */
public interface IActivityAdapter {

    default ActivityLifecycleObserver getLifecycleObserver() {
        return a();
    }

    default ActivityLifecycleObserver a() {
        return getLifecycleObserver();
    }
}
