/*
 * Serves the user's plugin list from local storage and keeps it current from the server.
 * refreshPlugins first reports any stored list through the callback. It then calls the server when
 * forced, when more than cacheExpireMillis has passed since the last successful sync, or when
 * nothing is stored. The server work runs in order: loadPlugins gets the plugin definitions, and
 * only after that fetchMyPlugins gets the user's ordered plugin ids. Both results are written
 * through PluginStorageManager, which getPlugins reads and filters.
 */
package com.taobao.cun.bundle.plugin;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.plugin.api.PluginFetchResponse;
import com.taobao.cun.bundle.plugin.api.PluginGetMineResponse;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginServiceImpl implements PluginService {

    /**
     * 30 minutes: 1000 * 60 * 30 = 1,800,000 ms.
     */
    public final long cacheExpireMillis = 1000 * 60 * 30L;

    /**
     * Set once definitions have been fetched successfully; from then on loadPlugins skips the
     * definitions call unless forceLoadUrl is true.
     */
    private boolean fetched = false;

    /**
     * Starts at 0, so the first refresh always exceeds the expiry window and goes to the server;
     * updated only on a successful fetchMyPlugins.
     */
    private long lastSyncTime = 0L;

    @Override
    public List<PluginModel> getPlugins(String itemName, boolean isTwo) {
        List<PluginModel> pluginList = PluginStorageManager.getCachedPlugins();
        List<PluginModel> filteredList = filterPlugins(pluginList, itemName, isTwo);
        return filteredList;
    }

    @Override
    public void refreshPlugins(final boolean pluginFetchPermission, boolean forceLoadUrl, final PluginCallback callback) {
        boolean useCache = false;
        long currTime = System.currentTimeMillis();

        //读取本地缓存
        List<PluginModel> pluginList = getPlugins(null, false);
        // getPlugins returns null or empty when either the definitions or the saved order are
        // missing, so useCache is true only when both are present.
        if (pluginList != null && !pluginList.isEmpty()) {
            useCache = true;
        }
        if (useCache && callback != null) {
            callback.onResult(true);
        }

        boolean hadCache = useCache;
        //优先调用缓存

        if (forceLoadUrl || currTime - lastSyncTime > cacheExpireMillis || !useCache) {
            //强制更新、缓存过期或本地没有缓存时，调用接口请求服务端
            loadPlugins(forceLoadUrl, new PluginCallback() {
                @Override
                public void onResult(boolean isCache) {
                    // When a cached list was already reported, the caller gets no second callback;
                    // otherwise the caller hears the final result or error from fetchMyPlugins.
                    fetchMyPlugins(pluginFetchPermission, hadCache?null:callback);
                }

                @Override
                public void onError(ResponseMessage message) {
                    // A failed definitions fetch is reported only when there was no cached list to
                    // fall back on.
                    if (!hadCache) {
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }
                }
            });
        }
    }

    private void fetchPluginDefines(final PluginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Sent as -1 when no timestamp is stored or it was stored under another app version; see
        // getLatestModified.
        long latestModified = PluginStorageManager.getLatestModified();
        params.put("latestModified", latestModified);
        params.put("versionCode", CunAppContext.getVersionCode());

        ApiService apiService = BundlePlatform.getService(ApiService.class);
        SimpleApiCallback mtopCallback = new SimpleApiCallback() {
            @Override
            public void onSuccess(int method, Object response, Object... args) {
                fetched = true;
                PluginFetchResponse fetchResponse = (PluginFetchResponse) response;
                String json = fetchResponse.getData();
                PluginStorageManager.saveDefines(json);

                callback.onResult(false);
            }

            @Override
            public void onFailure(int method, ResponseMessage message) {
                callback.onError(message);
            }
        };

        apiService.executeApiWithParams(2, PluginConstants.fetchMethod, PluginConstants.fetchVersion,
                mtopCallback, params, PluginFetchResponse.class);
    }

    private void fetchMyPlugins(final boolean pluginFetchPermission, final PluginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", CunAppContext.getVersionCode());
        if (pluginFetchPermission) {
            params.put("pluginFetchPermission", true);
        }

        ApiService apiService = BundlePlatform.getService(ApiService.class);
        SimpleApiCallback mtopCallback = new SimpleApiCallback() {
            @Override
            public void onSuccess(int method, Object response, Object... args) {
                lastSyncTime = System.currentTimeMillis();
                PluginGetMineResponse getMineResponse = (PluginGetMineResponse) response;
                String str = getMineResponse.getData();
                PluginStorageManager.syncMyPlugins(str);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onFailure(int method, ResponseMessage message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        };

        apiService.executeApiWithParams(3, PluginConstants.mineMethod,
                PluginConstants.mineVersion, mtopCallback, params, PluginGetMineResponse.class);
    }

    private void loadPlugins(boolean forceLoadUrl, final PluginCallback callback) {
        // A skip reports onResult(true), which refreshPlugins treats like a fresh fetch and
        // continues to fetchMyPlugins.
        if (fetched && !forceLoadUrl) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            fetchPluginDefines(callback);
        }
    }

    private List<PluginModel> filterPlugins(List<PluginModel> pluginList, String itemName, boolean isTwo) {
        // Returns null, not an empty list, when the user's order or the cached plugins are empty.
        List<String> orderList = PluginStorageManager.getMyPluginOrder();
        if (orderList == null || orderList.size() == 0
                || pluginList == null || pluginList.size() == 0) {
            return null;
        }
        List<PluginModel> filterList = new ArrayList<PluginModel>();
        Map<String, PluginModel> filterMap = new HashMap<String, PluginModel>();
        for (PluginModel pluginModel : pluginList) {
            if (orderList.contains(pluginModel.getId())) {
                // A blank itemName keeps every plugin in the order list; otherwise only those
                // whose group equals itemName are kept.
                if (StringUtil.isEmptyOrWhitespace(itemName)) {
                    filterMap.put(pluginModel.getId(), pluginModel);
                    filterList.add(pluginModel);
                } else if (itemName.equals(pluginModel.getGroup())) {
                    filterMap.put(pluginModel.getId(), pluginModel);
                    filterList.add(pluginModel);
                }
            }
        }
        // With isTwo the result follows the user's saved order instead of the ascending order
        // field; e.g. order list [b, a] and cached [a(order 1), b(order 2)] give [a, b] without
        // isTwo and [b, a] with it.
        if (isTwo) {
            filterList = new ArrayList<PluginModel>();
            for (String key : orderList) {
                PluginModel plugin = filterMap.get(key);
                if (plugin != null) {
                    filterList.add(plugin);
                }
            }
        }
        return filterList;
    }
}
