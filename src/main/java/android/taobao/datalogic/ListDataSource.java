package android.taobao.datalogic;

import android.app.Application;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.cache.Cache;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.common.i.DLConnectorHelper;
import android.taobao.util.Parameter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list's data source that loads pages through a connector: a page is read from the cache when
 * it is there, else requested and parsed by the connector. Pages that the list drops are kept in
 * the temporary cache (connect mode 0) or the persisted one (any other mode) under the string of
 * their parameters.
 */
public class ListDataSource implements DataSource {
    protected DLConnectorHelper connectorHelper;
    protected int connectMode;
    private int cachePolicyFlag;
    private final CopyOnWriteArrayList<String> cacheKeys = new CopyOnWriteArrayList<String>();

    public ListDataSource(DLConnectorHelper helper, int connectMode, Application application) {
        this.connectorHelper = helper;
        this.connectMode = connectMode;
        Cache.init(application);
    }

    public ListDataSource(DLConnectorHelper helper, Application application) {
        this(helper, 0, application);
    }

    public DLConnectorHelper getConnectHelper() {
        return connectorHelper;
    }

    @Override
    public Object getData(Parameter param) {
        Object data = getCacheData(param);
        if (data == null) {
            data = getRemoteData(param);
        }
        return data;
    }

    /** Requests the page of param from the server through the connector. */
    public Object getRemoteData(Parameter param) {
        DLConnectorHelper helper = getConnectHelper();
        if (helper == null) {
            return null;
        }
        helper.setParam(param);
        return ApiRequestMgr.getInstance().syncConnect(helper, null);
    }

    @Override
    public Object getCacheData(Parameter param) {
        if (param == null) {
            return null;
        }
        String key = param.toString();
        if (!cacheKeys.contains(key)) {
            return null;
        }
        return connectMode == 0 ? Cache.getTmpObj(key, PageDataObject.class)
                : Cache.getPersistedObj(key, PageDataObject.class);
    }

    @Override
    public boolean putCacheData(Parameter param, Object data) {
        if (param == null) {
            return false;
        }
        String key = param.toString();
        boolean ok = connectMode == 0 ? Cache.putTmpCache(key, data, PageDataObject.class)
                : Cache.putPersistedCache(key, data, PageDataObject.class);
        if (ok && !cacheKeys.contains(key)) {
            cacheKeys.add(key);
        }
        return ok;
    }

    @Override
    public void clearCache() {
        if (connectMode == 0) {
            for (String key : cacheKeys) {
                Cache.deleteTmpCache(key);
            }
        }
        cacheKeys.clear();
    }

    @Override
    public int getCachePolicyFlag() {
        return cachePolicyFlag;
    }

    @Override
    public void setCachePolicyFlag(int flag) {
        this.cachePolicyFlag = flag;
    }

    @Override
    public int getCacheType() {
        return connectMode == 0 ? 0 : 1;
    }
}
