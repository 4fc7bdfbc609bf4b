/*
 * Holds the current set of splash pages and the config refresh interval, persisted in a key-value
 * store so both survive restarts. The constructor loads the stored state, updateFromResponse
 * replaces it with server data, and recordShown bumps a splash's show count; every change is
 * written back at once. Splashes are stored as one JSON string each in a string list, and the
 * interval as a string. Readers get copies through getSplashes, while writers replace the map
 * under its lock.
 */
package com.taobao.cun.bootscreen;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bootscreen.data.Splash;
import com.taobao.cun.bootscreen.network.SplashConfigResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.util.CollectionUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class BootScreenModel {

    private static BootScreenModel instance;

    /**
     * Lazily created with double-checked locking; creation runs load against storage.
     */
    public static BootScreenModel getInstance() {
        if (instance == null) {
            synchronized (BootScreenModel.class) {
                if (instance == null) {
                    instance = new BootScreenModel();
                }
            }
        }
        return instance;
    }

    /**
     * Splashes keyed by id, kept in insertion order, which is the order the server sent them.
     */
    private LinkedHashMap<String, Splash> splashMap = new LinkedHashMap<String, Splash>();

    private int updateInterval = 1800; // 默认更新时间为半小时

    private ISpStorage storage;

    private BootScreenModel() {
        // Every persist and load step is skipped when no storage is returned.
        storage = BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption("boot-screen"));
        load();
    }

    /**
     * Splashes with a valid id and URL replace the whole map, each keeping the show count of a
     * stored splash with the same id, so refreshing does not reset how often one was shown. A null
     * data leaves everything unchanged; a null splash list keeps the current splashes but still
     * applies and stores the new interval.
     */
    public void updateFromResponse(SplashConfigResponse.Data data) {
        if (data != null) {
            setUpdateInterval(data.updateInterval);
            List<Splash> splashes = data.splashes;
            if (splashes != null) {
                List<Splash> list = new ArrayList<Splash>();
                for (Splash splash : splashes) {
                    if (splash != null && BootScreenUtil.isValid(splash)) {
                        Splash oldSplash = splashMap.get(splash.id);
                        if (oldSplash != null) {
                            splash.showTimes = oldSplash.showTimes;
                        }
                        list.add(splash);
                    }
                }
                synchronized (splashMap) {
                    splashMap.clear();
                    // Entries are keyed by splash id, and the list has already been filtered to
                    // valid splashes.
                    CollectionUtil.fillMap(list, new CollectionUtil.Converter<Splash, String>() {
                        @Override
                        public String convert(Splash obj) {
                            return obj != null ? obj.id : "";
                        }
                    }, splashMap);
                }
            }
            persist();
        }
    }

    /**
     * Blank or unknown ids are ignored; otherwise the incremented count is stored at once.
     */
    public void recordShown(String id) {
        if (!StringUtil.isEmptyOrWhitespace(id)) {
            Splash splash = splashMap.get(id);
            if (splash != null) {
                splash.showTimes++;
                persist();
            }
        }
    }

    /**
     * A splash that fails to serialize is logged and left out of the stored list, so it is lost on
     * the next load.
     */
    private void persist() {
        if (storage != null) {
            storage.putString("splash-update", String.valueOf(updateInterval));
            List<String> list = new ArrayList<String>();
            for (Splash splash : splashMap.values()) {
                if (BootScreenUtil.isValid(splash)) {
                    try {
                        list.add(JSON.toJSONString(splash));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            }
            storage.putStringList("splash-list", list);
        }
    }

    /**
     * Blank, unparseable or invalid entries are skipped. A missing interval reads as "0", which
     * setUpdateInterval raises to 3600.
     */
    private void load() {
        if (storage != null) {
            splashMap.clear();
            List<String> list = storage.getStringList("splash-list");
            if (list != null) {
                for (String json : list) {
                    if (StringUtil.containsNonWhitespace(json)) {
                        try {
                            Splash splash = JSON.parseObject(json, Splash.class);
                            if (BootScreenUtil.isValid(splash)) {
                                splashMap.put(splash.id, splash);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                }
            }
            setUpdateInterval(StringUtil.toIntOrZero(storage.getString("splash-update", "0")));
        }
    }

    private void setUpdateInterval(int interval) {
        // Clamps seconds to 1 hour through 2 days: 600 becomes 3600, 200000 becomes 172800, and
        // 7200 is kept.
        updateInterval = Math.max(Math.min(interval, 172800), 3600);
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    /**
     * Returns a snapshot, so callers can iterate it while the map is being replaced.
     */
    public Collection<Splash> getSplashes() {
        synchronized (splashMap) {
            return new ArrayList<Splash>(splashMap.values());
        }
    }

}
