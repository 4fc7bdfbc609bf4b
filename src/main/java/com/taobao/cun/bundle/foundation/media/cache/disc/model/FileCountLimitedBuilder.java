/*
 * Builds a cache that counts files rather than bytes: createCache asks CunAppContext for the
 * Application and, when there is one, gives the photo media directory StorageUtils returns for
 * cacheName to a FileCountLimitedDiscCache capped at maxCount files.
 */
package com.taobao.cun.bundle.foundation.media.cache.disc.model;

import android.app.Application;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.FileCountLimitedDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.NonDiscCache;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;

import java.io.File;
import java.util.Locale;

/**
 * 按文件个数限制的磁盘缓存的构建器
 **/
public class FileCountLimitedBuilder implements IDiscCacheBuilder{
    private final String cacheName;
    private final int maxCount;

    public FileCountLimitedBuilder(String cacheName,int maxCount){
        // Zero passes this check; with a limit of 0 each put evicts every tracked file, stops once
        // the map is empty and then still counts the new file.
        if (maxCount<0){
            throw new IllegalArgumentException(String.format(Locale.getDefault(),"the argument maxCount %d shoulldn't be negative!",maxCount));
        }
        this.cacheName=cacheName;
        this.maxCount = maxCount;
    }
    @Override
    public String getCacheName() {
        return cacheName;
    }

    @Override
    public IDiscCache createCache() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IDiscCache discCache;
        Application application= CunAppContext.getApplication();

        // Without an Application no directory can be resolved, so a NonDiscCache, whose methods do
        // nothing, is returned.
        if (application==null){
            discCache=new NonDiscCache();
        }else{
            File cacheDir= StorageUtils.getMediaFile(application, IPhotoIdBean.MEDIA_PHOTO, cacheName);
            discCache=new FileCountLimitedDiscCache(cacheDir,maxCount);
        }

        return discCache;
    }
}
