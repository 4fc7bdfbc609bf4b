/*
 * Serves comment data by key. getData reads the cache first and calls the connection helper only
 * when that read yields null. putCacheData writes an entry and records its key so that clearCache
 * can remove it later. Keys are the parameter's toString text, and cacheType picks the temporary
 * or the persisted store for every read and write.
 */
package com.taobao.android.detail.model.comment;

import android.app.Application;
import android.taobao.cache.Cache;
import android.taobao.datalogic.DataSource;
import android.taobao.util.Parameter;

import com.taobao.android.detail.fragment.comment.helper.DetailCommentConnHelper;
import com.taobao.android.detail.protocol.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class CommentDataSource implements DataSource {

    // 0 selects the temporary cache, anything else the persisted cache
    private int cacheType = 0;

    private int cachePolicyFlag;

    private Class<?> dataClass;

    private Application application;

    /**
     * Keys written through putCacheData, with no duplicates. Entries are deleted by key, so
     * clearCache walks this list.
     */
    private CopyOnWriteArrayList<String> cachedKeys;

    public CommentDataSource(int cacheType, Application application, Class<?> dataClass) {
        this.cacheType = cacheType;
        this.dataClass = dataClass;
        // The cache is initialised before any read or write below uses it.
        Cache.init(application);
        this.application = application;
        this.cachedKeys = new CopyOnWriteArrayList<String>();
    }

    @Override
    public void clearCache() {

        int size = cachedKeys.size();
        // Only temporary entries are deleted. With a persisted cache type the stored entries stay,
        // and only the key list is emptied.
        if (cacheType == 0)
            for (int i = 0; i < size; i++) {
                Cache.deleteTmpCache(cachedKeys.get(i));
            }
        cachedKeys.clear();
    }

    @Override
    public Object getData(Parameter parameter) {

        Object data = null;
        data = getCacheData(parameter);
        if (data == null)
            data = fetchRemoteData(parameter);
        return data;
    }

    @Override
    public Object getCacheData(Parameter parameter) {
        Object data = null;
        if (parameter == null) {
            return data;
        }
        String key = parameter.toString();
        // A failed read is logged and reported as a miss (null), so getData falls back to the
        // remote fetch.
        try {
            data = cacheType == 0 ? Cache.getTmpObj(key, dataClass)
                    : Cache.getPersistedObj(key, dataClass);
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }

        return data;
    }

    /**
     * Loads the comment page through the connection helper.
     */
    @Deprecated
    protected Object fetchRemoteData(Parameter parameter) {
        return DetailCommentConnHelper.fetchCommentPage(application, parameter);
    }

    @Override
    public boolean putCacheData(Parameter parameter, Object data) {
        String key = parameter.toString();
        if (!cachedKeys.contains(key)) {
            cachedKeys.add(key);
        }

        return cacheType == 0 ? Cache.putTmpCache(key, data, dataClass) : Cache.putPersistedCache(key,
                data, dataClass);
    }

    @Override
    public int getCachePolicyFlag() {
        return cachePolicyFlag;
    }

    @Override
    public void setCachePolicyFlag(int cachePolicyFlag) {
        this.cachePolicyFlag = cachePolicyFlag;
    }

    @Override
    public int getCacheType() {
        return cacheType;
    }
}
