/*
 * Declares how a view target is bound to an image key, looked up and unbound.
 */
package com.taobao.android.phenix.intf;

import com.taobao.android.phenix.imageaware.IViewAware;

/**
 * 维护目标和图片的关系
 */
public interface ILoaderEngine {
    void loadKey(IViewAware imageAware, String key);

    void cancelLoad(IViewAware imageAware);

    String getKey(IViewAware imageAware);
}
