/*
 * Persists plugin definitions, the user's plugin order and plugin permissions in the platform
 * key-value store. It also keeps an in-memory sorted list of available plugins built from the
 * stored definitions. Definition keys get the app stage appended and are shared by all users of
 * that stage, while order and permission keys get the current user's nick appended. saveDefines
 * writes the server's definition list and rebuilds the memory cache through reload; syncMyPlugins
 * stores the order and permissions; getCachedPlugins and getMyPluginOrder read them back.
 */
package com.taobao.cun.bundle.plugin;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.KVStorageService;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地持久化
 */
class PluginStorageManager {

    /**
     * Holds only available plugins, sorted by order on every read; all state here is static and
     * shared across the process.
     */
    private static final List<PluginModel> cachedPlugins = new ArrayList<PluginModel>();
    //插件数据，以ID为Key的字典
    private static final Map<String, PluginModel> pluginMap = new HashMap<String, PluginModel>();

    public static List<PluginModel> getCachedPlugins() {
        // Storage is parsed only while the list is empty, so if no stored plugin is available this
        // runs again on every call.
        if (cachedPlugins.isEmpty()) {
            // 拉取一遍插件数据，并缓存
            String json = getStorage()
                .getString2(buildAppKey("pluginDefineLocalSaveKey_"));
            if (StringUtil.isEmptyOrWhitespace(json)) {
                // A blank stored value or a null parse result yields a new empty list and leaves
                // the shared cache untouched.
                return new ArrayList<PluginModel>();
            }
            List<PluginModel> plugins = JSON.parseArray(json, PluginModel.class);
            if (plugins == null) {
                return new ArrayList<PluginModel>();
            }
            cachedPlugins.clear();
            pluginMap.clear();
            for (int i = 0, size = plugins.size(); i < size; i++) {
                PluginModel plugin = plugins.get(i);
                // Entries without a non-blank id are dropped; unavailable plugins still go into
                // pluginMap but not into the list.
                if (plugin != null && !StringUtil.isEmptyOrWhitespace(plugin.getId())) {
                    if (plugin.isAvaliable()) {
                        cachedPlugins.add(plugin);
                    }
                    pluginMap.put(plugin.getId(), plugin);
                }
            }
        }

        //排序
        //按order升序排列
        Collections.sort(cachedPlugins, new Comparator<PluginModel>() {
            // Collections.sort is stable, so plugins with equal order keep their stored sequence.
            public int compare(PluginModel o1, PluginModel o2) {
                return compareByOrder(o1, o2);
            }

            public int compareByOrder(PluginModel plugin1, PluginModel plugin2) {
                int order1 = plugin1.getOrder();
                int order2 = plugin2.getOrder();

                if (order1 > order2) {
                    return 1;
                } else if (order1 < order2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // The shared static list itself is returned, not a copy.
        return cachedPlugins;
    }

    public static void reload() {
        // Clearing first forces getCachedPlugins to reparse storage instead of returning the old
        // list.
        cachedPlugins.clear();
        //重新构建缓存数据
        getCachedPlugins();
    }


    private static void saveMyPluginOrder(ArrayList<String> orderedPluginIds) {
        // A null order, e.g. from a failed parse, keeps the previously saved order and flag.
        if (orderedPluginIds != null) {
            //Save locally
            getStorage().putStringList(buildUserKey("pluginLocalSaveKey_"), orderedPluginIds);
            getStorage().putBoolean(buildUserKey("hasClientCache_"), true);
        }
    }

    //解析插件列表排序数据
    private static ArrayList<String> parsePluginOrder(JSONObject data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> orderArray = null;
        boolean isFail = false;
        //优先使用pluginOrder，为空时使用list
        JSONArray ids = data.optJSONArray("pluginOrder");
        // pluginOrder wins when it has at least one entry; otherwise list is used, e.g. an empty
        // pluginOrder with list [x, y] yields [x, y].
        if (ids == null || ids.length() < 1) {
            ids = data.optJSONArray("list");
        }
        if (ids != null) {
            orderArray = new ArrayList<String>();
            for (int i = 0, size = ids.length(); i < size; i++) {
                try {
                    String id = ids.getString(i);
                    orderArray.add(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isFail = true;
                }
            }
            // One unreadable element discards the whole order, so a partial list is never
            // returned.
            if (isFail) {
                orderArray = null;
            }
        }
        return orderArray;
    }

    public static List<String> getMyPluginOrder() {
        return getStorage().getStringList(buildUserKey("pluginLocalSaveKey_"));
    }

    /**
     * 存储插件定义列表
     *
     * @param json from server
     */
    public static void saveDefines(String json) {
        if (json == null) {
            return;
        }

        JSONObject data;
        try {
            data = new JSONObject(json);
            String pluginList = data.optString("list");
            // Blank, malformed or empty lists return early without touching storage, so the
            // previous definitions stay in force.
            if (StringUtil.isEmptyOrWhitespace(pluginList)) {
                return;
            }
            JSONArray array = new JSONArray(pluginList);
            if (array.length() == 0) {
                return;
            }
        } catch (JSONException e) {
            Logger.logErrorWithThrowable("plugin", "JSONException", e);
            return;
        }

        // 存储下来
        long newModified = data.optLong("latestModified", -1);

        // A missing latestModified defaults to -1, and any value at or below -1 is stored as -1.
        if (-1 >= newModified) {
            newModified = -1;
        }
        getStorage().putString(buildAppKey("pluginDefineLocalSaveKey_"),
                data.optString("list"));
        getStorage().putBoolean(buildAppKey("pluginDefineHasClientCache_"), true);
        getStorage().putString(buildAppKey("pluginDefineLatestSeqKey_"),
                -1 + "");
        getStorage().putString(buildAppKey("pluginDefineLatestModifiedKey_"), newModified + "");
        String versionCode = CunAppContext.getVersionCode();
        // The app version is stored with the timestamp so getLatestModified can ignore it after an
        // app update.
        getStorage().putString(buildAppKey("pluginDefineLatestModifiedCVersionKey_"), versionCode);

        //重新构建缓存数据
        reload();
    }

    public static long getLatestModified() {
        // Yields -1 unless the stored version equals the current one and the stored timestamp
        // parses; e.g. stored version 100 with current 101 gives -1.
        long latestModified = -1;
        String version = CunAppContext.getVersionCode();
        String cVersion = getStorage().getString2(buildAppKey("pluginDefineLatestModifiedCVersionKey_"));
        String latestModifiedStr = null;
        if (!StringUtil.isEmptyOrWhitespace(cVersion) && StringUtil
                .equalsSafe(version, cVersion)) {
            latestModifiedStr = getStorage().getString2(buildAppKey("pluginDefineLatestModifiedKey_"));
            if (!StringUtil.isEmptyOrWhitespace(latestModifiedStr)) {
                try {
                    latestModified = Long.valueOf(latestModifiedStr);
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        return latestModified;
    }

    public static List<String> syncMyPlugins(String json) {
        List<String> orderList = null;
        if (json != null) {
            JSONObject dataObj = null;
            try {
                dataObj = new JSONObject(json);
            } catch (JSONException e) {
                Logger.logErrorWithThrowable("plugin", "syncMyPluginsInfo error", e);
                // Malformed JSON returns null and stores nothing.
                return null;
            }
            ArrayList<String> orderedPluginIds = parsePluginOrder(dataObj);
            orderList = orderedPluginIds;
            saveMyPluginOrder(orderedPluginIds);

            String pluginPermissions = extractPermissions(dataObj);
            // Permissions are written only when a pluginPermissions object is present, so an
            // absent one keeps the earlier stored value.
            if (StringUtil.containsNonWhitespace(pluginPermissions)) {
                getStorage()
                        .putString(buildUserKey("pluginPermissionLocalSaveKey_"),
                                pluginPermissions);
            }
        }
        return orderList;
    }

    private static String extractPermissions(JSONObject data) {
        String permissions = null;
        if (data != null) {
            JSONObject object = data.optJSONObject("pluginPermissions");
            if (object != null) {
                permissions = object.toString();
            }
        }
        return permissions;
    }

    private static String buildUserKey(String key) {
        // The current user's nick scopes each user key, so switching users reads a different order
        // and permission set.
        return key + BundlePlatform.getService(CommonUserService.class).getNick();
    }

    private static String buildAppKey(String key) {
        return key + CunAppContext.getStage();
    }

    private static KVStorageService getStorage() {
        return BundlePlatform.getService(KVStorageService.class);
    }
}
