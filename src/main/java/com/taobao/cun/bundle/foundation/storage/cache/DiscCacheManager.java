/*
 * Keeps one SingleDiscCacheManager per directory key in a process-wide singleton. configure must
 * run for a key before touchFile or removeFile have any effect, because both silently skip keys
 * with no registered manager and files that do not exist.
 */
package com.taobao.cun.bundle.foundation.storage.cache;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理多个独立的SingleDiscCacheManager实例，作为容器的设计
 */
public final class DiscCacheManager {
    /**
     * A concurrent map, so the unlocked lookups in touchFile and removeFile can run alongside
     * configure.
     */
    private final Map<String, SingleDiscCacheManager> managers = new ConcurrentHashMap<String, SingleDiscCacheManager>();

    public static DiscCacheManager getInstance() {
        return InnerHolder.instance;
    }

    static class InnerHolder {
        private static final DiscCacheManager instance = new DiscCacheManager();
    }

    private DiscCacheManager() {
    }

    /**
     * Uses double-checked creation, so folder is used only when the key is first registered. Later
     * calls with the same key can only raise the size limit, never lower it.
     */
    public static void configure(String dir, File folder, long maxSize) {
        DiscCacheManager mgr = getInstance();
        SingleDiscCacheManager sm = mgr.managers.get(dir);
        if (sm == null) {
            synchronized (DiscCacheManager.class) {
                sm = mgr.managers.get(dir);
                if (sm == null) {
                    sm = new SingleDiscCacheManager(folder, maxSize);
                    mgr.managers.put(dir, sm);
                }
            }
        }
        sm.setMaxSize(maxSize);
    }

    public static void touchFile(String dir, File file) {
        if (file != null && file.exists()) {
            SingleDiscCacheManager sm = getInstance().managers.get(dir);
            if (sm != null) {
                sm.recordFile(file);
            }
        }
    }

    public static void removeFile(String dir, File file) {
        if (file != null && file.exists()) {
            SingleDiscCacheManager sm = getInstance().managers.get(dir);
            if (sm != null) {
                sm.removeFile(file);
            }
        }
    }
}
