package com.taobao.android.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.android.phenix.bitmaps.BitmapPool;

/**
 * 图片内存缓存接口
 */
public interface IImageMemCache {

    /**
     * 从内存缓存中获取图片对象
     *
     * @param url      图片的缓存key
     * @param callback 查询完成后回调
     */
    void get(String url, IGotDrawable callback);

    /**
     * 将图片缓存到内存中
     *
     * @param key    图片的key
     * @param bitmap 图片对象
     */
    void put(String key, BitmapDrawable bitmap);

    /**
     * 设置BitmapPool给MemCache以便可以直接从pool中获得
     */
    void setBitmapPool(BitmapPool bitmapPool);

    /**
     * trim memory when the low memory
     */
    void trimMemory(int level);

    /**
     * Callback for get. Callers treat both a null drawable and a drawable with a null bitmap as a
     * miss.
     */
    interface IGotDrawable {

        /**
         * 当缓存中获得图片时回调,如果缓存中无命中drawable为null
         *
         * @param drawable 查询到的drawable
         */
        void onDrawableLoaded(BitmapDrawable drawable);

    }
}
