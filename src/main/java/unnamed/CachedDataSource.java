/*
 * Caches objects per request parameter in either a temporary or a persisted store, chosen once by
 * cacheType, and loads them with fetchData on a miss. getData asks getCacheData first and calls
 * fetchData only when that yields null. putCacheData records every key it writes in cacheKeys,
 * which is the list clearCache later walks to delete temporary entries. The constructor
 * initialises the cache library before any read or write can happen.
 */
package unnamed;

import android.app.Application;
import android.taobao.cache.Cache;
import android.taobao.datalogic.DataSource;
import android.taobao.util.Parameter;

import java.util.concurrent.CopyOnWriteArrayList;

public class CachedDataSource implements DataSource {

    private int                           cacheType;
    /**
     * Keys written through putCacheData, kept free of duplicates; a copy-on-write list so reads
     * and writes from several threads do not need extra locking.
     */
    private CopyOnWriteArrayList<String>  cacheKeys;
    private Application                   application;
    private Class<?>                      dataClass;
    /**
     * Only stored and returned; no read or write path in this class consults it.
     */
    private int                           cachePolicyFlag;

    @Override
    public int getCacheType() {
        return cacheType;
    }

    /**
     * 
     * @param cacheType 0 for the temporary cache, any other value for the persisted cache
     * @param application
     * @param dataClass class of the cached objects
     */
    public CachedDataSource(int cacheType, Application application, Class<?> dataClass) {
        this.cacheType = cacheType;
        this.dataClass = dataClass;
        // Initialised here so every later get or put call finds the cache library ready.
        Cache.init(application);
        this.application = application;
        this.cacheKeys = new CopyOnWriteArrayList<>();
    }

    @Override
    public void clearCache() {
        int cnt = cacheKeys.size();
        // Only temporary entries are deleted; with a persisted cache the entries stay stored and
        // only the key list is forgotten.
        if (cacheType == 0) {
            for (int i = 0; i < cnt; i++) {
                String cacheKey = cacheKeys.get(i);
                Cache.deleteTmpCache(cacheKey);
            }
        }
        cacheKeys.clear();
    }

    @Override
    public Object getData(Parameter parameter) {
        Object data = getCacheData(parameter);
        // A stored null and a miss look the same, so both reach fetchData; the fetched value is
        // not written back here.
        if (data == null) {
            data = this.fetchData(parameter);
        }
        return data;
    }

    @Override
    public Object getCacheData(Parameter parameter) {
        String keyString;
        Object result = null;

        // A null parameter gives null, so getData then calls fetchData with null.
        if (parameter != null) {
            // The key is the parameter's string form, so two parameters with equal toString output
            // share one entry.
            keyString = parameter.toString();
            try {
                if (cacheType == 0) {
                    result = Cache.getTmpObj(keyString, dataClass);
                }
                else {
                    result = Cache.getPersistedObj(keyString, dataClass);
                }
            }
            catch (Exception e) {
                TrackLogger.logThrowable(e);
            }
        }
        return result;
    }

    /**
     * Loads the data when nothing is found in the cache.
     * 
     * @param parameter parameters of the request
     */
    @Deprecated
    protected Object fetchData(Parameter parameter) {
        return ItemRateApi.fetchItemRates(this.application, parameter);
    }

    @Override
    public boolean putCacheData(Parameter parameter, Object data) {
        // Unlike getCacheData, a null parameter is not handled here.
        String cacheKey = parameter.toString();
        // The key is recorded even when the following put fails, so clearCache may later try to
        // delete an entry that was never stored.
        if (!cacheKeys.contains(cacheKey)) {
            cacheKeys.add(cacheKey);
        }
        boolean ret = false;
        if (cacheType == 0) {
            ret = Cache.putTmpCache(cacheKey, data, dataClass);
        }
        else {
            ret = Cache.putPersistedCache(cacheKey, data, dataClass);
        }
        return ret;
    }

    @Override
    public int getCachePolicyFlag() {
        return cachePolicyFlag;
    }

    @Override
    public void setCachePolicyFlag(int cachePolicyFlag) {
        this.cachePolicyFlag = cachePolicyFlag;
    }

}
