/*
 * Stand-in for the config SDK's store (com.taobao.orange.ConfigCenter); there is no config server.
 * Values come from a local settings file, orange_config.json, read from the app's assets and then
 * from its files directory (a group there replaces the same group from the assets). The file is one
 * JSON object of groups, each an object of string keys and values:
 *   {"group": {"key": "value"}}
 * The file is read again when init runs, when the app comes to the foreground and when a config
 * update command arrives; each group whose values changed is told to its listeners.
 */
package com.taobao.orange;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigCenter {
    static final String TAG = "OrangeConfig";
    static final String FILE_NAME = "orange_config.json";

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private Context context;
    private Map<String, Map<String, String>> groups = new HashMap<>();
    private final Map<String, List<Object>> listeners = new HashMap<>();

    public static ConfigCenter a() {
        return INSTANCE;
    }

    /** Keeps the application context and reads the settings file. */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        reload();
    }

    /** A config update command: reads the settings again; the url and md5 name the server's copy. */
    public void b(String url, String md5) {
        Log.i(TAG, "update command for " + url + "; reading the local settings");
        reload();
    }

    public synchronized String getConfig(String group, String key, String defaultValue) {
        Map<String, String> values = groups.get(group);
        String value = values == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized Map<String, String> getConfigs(String group) {
        Map<String, String> values = groups.get(group);
        return values == null ? null : Collections.unmodifiableMap(values);
    }

    public synchronized void registerListener(String[] groupNames, Object listener) {
        if (groupNames == null || listener == null) {
            return;
        }
        for (String group : groupNames) {
            if (group == null) {
                continue;
            }
            List<Object> list = listeners.get(group);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(group, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public synchronized void unregisterListener(String[] groupNames) {
        if (groupNames == null) {
            return;
        }
        for (String group : groupNames) {
            listeners.remove(group);
        }
    }

    /** Reads the settings file again and tells the listeners of each group that changed. */
    public void reload() {
        Map<String, Map<String, String>> before;
        Map<String, Map<String, String>> after;
        Context appContext;
        synchronized (this) {
            appContext = context;
        }
        if (appContext == null) {
            return;
        }
        after = new HashMap<>();
        readInto(after, openAsset(appContext));
        readInto(after, openFile(new File(appContext.getFilesDir(), FILE_NAME)));
        List<String> changed = new ArrayList<>();
        synchronized (this) {
            before = groups;
            groups = after;
            for (String group : after.keySet()) {
                if (!after.get(group).equals(before.get(group))) {
                    changed.add(group);
                }
            }
            for (String group : before.keySet()) {
                if (!after.containsKey(group)) {
                    changed.add(group);
                }
            }
        }
        for (String group : changed) {
            notifyListeners(group, before.containsKey(group));
        }
    }

    private void notifyListeners(String group, boolean appearedBefore) {
        List<Object> list;
        synchronized (this) {
            list = listeners.get(group);
        }
        if (list == null) {
            return;
        }
        for (Object listener : list) {
            try {
                if (listener instanceof OrangeConfigListenerV1) {
                    ((OrangeConfigListenerV1) listener).onConfigUpdate(group, appearedBefore);
                } else if (listener instanceof OrangeConfigListener) {
                    ((OrangeConfigListener) listener).a(group);
                }
            } catch (Throwable e) {
                Log.w(TAG, "listener of " + group + " failed", e);
            }
        }
    }

    private static InputStream openAsset(Context context) {
        try {
            return context.getAssets().open(FILE_NAME);
        } catch (IOException e) {
            return null;
        }
    }

    private static InputStream openFile(File file) {
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void readInto(Map<String, Map<String, String>> target, InputStream in) {
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String group = names.next();
                JSONObject values = root.optJSONObject(group);
                if (values == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, values.isNull(key) ? null : values.get(key).toString());
                }
                target.put(group, map);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "cannot read " + FILE_NAME, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to read
            }
        }
    }
}
