/*
 * Gives the detail page one ActivityLifecycleObserver to report its activity's lifecycle to.
 */
package com.taobao.android.detail.protocol.adapter.core;

import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

/**
 * 宿主应用对详情页生命周期的观察者。
 */
public interface IActivityAdapter {

    ActivityLifecycleObserver getLifecycleObserver();
}
