/*
 * Lets detail code reach the current Activity through a host-assigned static ICache.
 */
package com.taobao.tao.detail.biz.adapter;

import android.app.Activity;

import java.io.Serializable;

/**
 * 详情页缓存功能适配层
 * 
 */
public class DetailCacheAdapter {

    public interface ICache extends Serializable {
        Activity getCurrentAct();
    }

    public static ICache detailCache;

    public static Activity getCurrent() {
        // Returns null while detailCache is unset.
        return detailCache != null ? detailCache.getCurrentAct() : null;
    }

}
