/*
 * Builds an unlimited cache over the photo media directory that StorageUtils returns for
 * cacheName.
 */
package com.taobao.cun.bundle.foundation.media.cache.disc.model;

import android.app.Application;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.UnlimitedDiscCache;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;

import java.io.File;

public class UnlimitedBuilder implements IDiscCacheBuilder{

    private final String cacheName;
    public UnlimitedBuilder(String cacheName){
        this.cacheName=cacheName;
    }
    @Override
    public String getCacheName() {
        return cacheName;
    }

    @Override
    public IDiscCache createCache() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        UnlimitedDiscCache unlimitedDiscCache;
        Application application= CunAppContext.getApplication();

        // Without an Application the cache is still an UnlimitedDiscCache, only with a null
        // directory; its put, touch and remove do nothing either way and getSize returns 0, so
        // callers see the same behaviour.
        if (application==null){
            unlimitedDiscCache=new UnlimitedDiscCache(null);
        }else{
            File cacheDir=StorageUtils.getMediaFile(application, IPhotoIdBean.MEDIA_PHOTO,cacheName);
            unlimitedDiscCache=new UnlimitedDiscCache(cacheDir);
        }

        return unlimitedDiscCache;
    }
}
