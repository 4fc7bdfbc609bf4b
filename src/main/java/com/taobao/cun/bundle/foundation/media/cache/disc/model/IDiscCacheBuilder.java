package com.taobao.cun.bundle.foundation.media.cache.disc.model;

import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;

/**
 * 用于创建文件磁盘缓存
 **/
public interface IDiscCacheBuilder {

   /**
    * Passed with IPhotoIdBean.MEDIA_PHOTO when the builders look up the cache directory.
    */
   String getCacheName();//获取缓存的名称

    /**
     * creat cache
     * @return disc cache
     */
    IDiscCache createCache();
}
