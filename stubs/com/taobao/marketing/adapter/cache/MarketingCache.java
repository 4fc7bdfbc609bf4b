// Stand-in for the marketing SDK's cache (outside SDK, not available): objects are kept as JSON in
// the app's preferences with an expiry time; an expired or unreadable entry reads as null.
package com.taobao.marketing.adapter.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.Globals;

public class MarketingCache {
    private static final MarketingCache instance = new MarketingCache();

    public static MarketingCache getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return Globals.getApplication().getSharedPreferences("marketing_cache", Context.MODE_PRIVATE);
    }

    /**
     * @param expireSeconds how long the entry stays readable
     */
    public boolean putObject(String key, Object value, long expireSeconds) {
        if (key == null || value == null) {
            return false;
        }
        return prefs().edit()
                .putString(key, JSON.toJSONString(value))
                .putLong(key + ".expire", System.currentTimeMillis() + expireSeconds * 1000)
                .commit();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        if (key == null) {
            return null;
        }
        SharedPreferences prefs = prefs();
        String json = prefs.getString(key, null);
        if (json == null || prefs.getLong(key + ".expire", 0) < System.currentTimeMillis()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return key != null && prefs().edit().remove(key).remove(key + ".expire").commit();
    }
}
