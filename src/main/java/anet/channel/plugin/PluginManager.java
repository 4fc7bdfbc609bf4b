/*
 * Keeps one plugin instance per type key in a process-wide registry. The single PluginManager is
 * created lazily when getInstance first loads StaticHolder, which then instantiates every class
 * listed in PluginConfig.pluginConfig through its no-argument constructor. Plugins can be added or
 * removed at runtime, and callers fetch them by key with a cast to the type they expect.
 */
package anet.channel.plugin;

import android.text.TextUtils;

import anet.channel.util.ALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {
    private ConcurrentHashMap<String, BasePlugin> pluginMap = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    private void loadPlugin() {
        // A class that fails to instantiate is logged and skipped, and the remaining plugins still
        // load.
        for(Map.Entry<String, Class<? extends BasePlugin>> entry: PluginConfig.pluginConfig.entrySet()){
            try{
                BasePlugin plugin = entry.getValue().newInstance();
                pluginMap.put(entry.getKey(), plugin);
            }catch (Exception e){
                ALog.e("instantiate plugin failed.", null, e);
            }
        }
    }

    public void registerPlugin(String type, Class<? extends BasePlugin> pluginClass) {
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("invalid tag");
        }
        if (pluginClass == null) {
            throw new IllegalArgumentException("plugin class is null");
        }
        try {
            // The first registration for a key wins; later ones are ignored, and under a race
            // putIfAbsent keeps whichever instance was stored first. Instantiation failures are
            // rethrown unchecked.
            if (!pluginMap.containsKey(type)) {
                BasePlugin plugin = pluginClass.newInstance();
                pluginMap.putIfAbsent(type, plugin);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void unregisterPlugin(String type) {
        pluginMap.remove(type);
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
     * caller's assignment; an unknown key gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePlugin> T getPlugin(String type) {
        return (T) pluginMap.get(type);
    }


    public static PluginManager getInstance() {
        return StaticHolder.instance;
    }

    static class StaticHolder {
        static PluginManager instance = new PluginManager();

        // plugins are loaded only after the instance has been assigned
        static {
            instance.loadPlugin();
        }

        private StaticHolder() {}
    }
}
