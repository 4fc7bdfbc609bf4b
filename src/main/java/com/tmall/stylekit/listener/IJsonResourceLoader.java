/*
 * Contract for loading JSON resources into an Activity, either all of them or one named group,
 * plus update notification and release.
 */
package com.tmall.stylekit.listener;

import android.app.Activity;

/**
 * 对应json资源的加载接口
 */
public interface IJsonResourceLoader {
    //通知json资源更新
    void notifyJsonResourceUpdate();

    //加载json资源
    void update(Activity activity);

    //加载指定资源组的json资源
    void update(Activity activity, String group);

    void release();
}
