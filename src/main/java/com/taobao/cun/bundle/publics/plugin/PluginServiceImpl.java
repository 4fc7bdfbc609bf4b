/*
 * Keeps the plugin data in PluginStorageManager in step with the server and answers callers from
 * that store first. refreshPlugins reports cached data at once. Then, if forced, stale past
 * cacheTimeout or empty, it chains fetchAllPlugins into fetchMyPlugins. fetchAllPlugins is skipped
 * after one success in this instance unless forced. The network callbacks set the instance state
 * fetched and lastSyncTime, while getPlugins and filterPlugins only read storage.
 */
package com.taobao.cun.bundle.publics.plugin;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.publics.plugin.api.PluginFetchResponse;
import com.taobao.cun.bundle.publics.plugin.api.PluginGetMineResponse;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginServiceImpl implements PluginService {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, that is 30 minutes.
     */
    public final long cacheTimeout = 30 * 60 * 1000;
    // whether the plugins have been fetched since process started
    private boolean fetched = false;
    /**
     * 0 makes now - lastSyncTime exceed cacheTimeout on the first refresh, so a load starts even
     * when a cache exists.
     */
    private long lastSyncTime = 0L;

    public PluginServiceImpl() {
    }

    /**
     * Both modes return only plugins whose ids are in the user's id list. With myPluginsOnly true
     * the result follows that list's order; with false it follows storage order.
     */
    public List<PluginModel> getPlugins(String group, boolean myPluginsOnly) {
        List<PluginModel> plugins = PluginStorageManager.getAllPlugins();
        return filterPlugins(plugins, group, myPluginsOnly);
    }

    /**
     * 刷新插件
     */
    public void refreshPlugins(final boolean forceRefresh, final boolean forceLoad, final PluginCallback callback) {
        long now = System.currentTimeMillis();
        // With no group filter, hasCache is true only if at least one stored plugin is in the
        // user's id list; otherwise filterPlugins returns null.
        List<PluginModel> plugins = getPlugins(null, false);
        final boolean hasCache = plugins != null && !plugins.isEmpty();
        // when has cache callback immediately
        if (hasCache && callback != null) {
            // When a cache exists, the caller hears only this onSuccess(true). Later network
            // results are not forwarded, because null is passed on below and onFailure is
            // suppressed.
            callback.onSuccess(true);
        }
        // Example: a cache exists, forceLoad is false and the last sync was 10 minutes ago. Then
        // 600,000 ≤ 1,800,000 and no request is sent; at 31 minutes a load starts.
        if (forceLoad || now - lastSyncTime > cacheTimeout || !hasCache) {
            loadPlugins(forceLoad, new PluginCallback() {
                public void onSuccess(boolean strategy) {
                    // The user's plugins are fetched only after the full list succeeds.
                    // forceRefresh travels on as the pluginFetchPermission flag.
                    fetchMyPlugins(forceRefresh, (hasCache ? null : callback));
                }

                public void onFailure(ResponseMessage error) {
                    if (!hasCache && callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

    private void loadPlugins(boolean showDialog, PluginCallback callback) {
        // Without a forced load and after one successful fetch, the chain skips the network and
        // continues with onSuccess(true).
        if (!fetched || showDialog) {
            fetchAllPlugins(callback);
        } else {
            if (callback != null) {
                callback.onSuccess(true);
            }
        }
    }

    private List<PluginModel> filterPlugins(List<PluginModel> plugins, String group, boolean myPluginsOnly) {
        List<String> myIds = PluginStorageManager.getMyPluginIds();
        // An empty id list yields null rather than an empty list, so callers must check for null.
        if (myIds == null || myIds.size() == 0) {
            return null;
        }
        if (plugins == null || plugins.size() == 0) {
            return null;
        }
        List<PluginModel> list = new ArrayList<PluginModel>();
        Map<String, PluginModel> map = new HashMap<String, PluginModel>();
        for (PluginModel pm : plugins) {
            // A stored plugin with no group, or one in another group, is dropped when a group is
            // given. A null or empty group keeps every group.
            if (myIds.contains(pm.getId())) {
                if (StringUtil.isEmpty(group) || group.equals(pm.getGroup())) {
                    map.put(pm.getId(), pm);
                    list.add(pm);
                }
            }
        }
        // The list is rebuilt in myIds order from the map. For example, myIds [b, a] and storage
        // [a, b] give [b, a]; ids with no stored plugin are skipped.
        if (myPluginsOnly) {
            list = new ArrayList<PluginModel>();
            for (String id : myIds) {
                PluginModel pm = map.get(id);
                if (pm != null) {
                    list.add(pm);
                }
            }
        }
        return list;
    }

    private void fetchAllPlugins(final PluginCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("latestModified", PluginStorageManager.getLatestModified());
        // 版本号
        params.put("versionCode", CunAppContext.getVersionCode());

        ApiService apiService = BundlePlatform.getService(ApiService.class);
        SimpleApiCallback apiCallback = new SimpleApiCallback() {
            @Override
            public void onSuccess(int requestId, Object response, Object... objects) {
                // fetched is set only on success, so after a failure the next load tries again.
                // callback is not null-checked here; its only caller passes the non-null callback
                // built in refreshPlugins.
                fetched = true;
                PluginFetchResponse res = (PluginFetchResponse)response;
                PluginStorageManager.saveAllPlugins(res.getData());
                callback.onSuccess(false);
            }

            @Override
            public void onFailure(int requestId, ResponseMessage error) {
                callback.onFailure(error);
            }
        };
        apiService.sendRequest(2,
                     PluginConstants.FETCH_ALL_API,
                     PluginConstants.FETCH_ALL_VERSION,
                     apiCallback,
                     params,
                     PluginFetchResponse.class);
    }

    private void fetchMyPlugins(boolean pluginFetchPermission, final PluginCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // 版本号
        params.put("versionCode", CunAppContext.getVersionCode());
        // The key is added only when true; false leaves it out entirely.
        if (pluginFetchPermission) {
            params.put("pluginFetchPermission", true);
        }

        ApiService apiService = BundlePlatform.getService(ApiService.class);
        SimpleApiCallback apiCallback = new SimpleApiCallback() {
            @Override
            public void onSuccess(int requestId, Object response, Object... objects) {
                // lastSyncTime advances only when the whole chain succeeds, so the 30-minute
                // window restarts only then.
                lastSyncTime = System.currentTimeMillis();
                PluginGetMineResponse res = (PluginGetMineResponse)response;
                PluginStorageManager.saveMyPlugins(res.getData());
                // callback is null when refreshPlugins already answered from cache.
                if (callback != null) {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onFailure(int requestId, ResponseMessage error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        };
        apiService.sendRequest(3,
                     PluginConstants.FETCH_MINE_API,
                     PluginConstants.FETCH_MINE_VERSION,
                     apiCallback,
                     params,
                     PluginGetMineResponse.class);
    }
}
