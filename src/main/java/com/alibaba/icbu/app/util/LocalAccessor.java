package com.alibaba.icbu.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.icbu.openatm.AppRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Small local settings store, one per name, kept in the app's shared preferences. Values are
 * booleans, strings and string lists (stored as a JSON array).
 */
public class LocalAccessor {

    private static final String DEFAULT_NAME = "local_accessor";
    private static final Map<String, LocalAccessor> INSTANCES = new HashMap<String, LocalAccessor>();

    private final String name;

    private LocalAccessor(String name) {
        this.name = name;
    }

    public static LocalAccessor getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized LocalAccessor getInstance(String name) {
        LocalAccessor accessor = INSTANCES.get(name);
        if (accessor == null) {
            accessor = new LocalAccessor(name);
            INSTANCES.put(name, accessor);
        }
        return accessor;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    /** Stores a Boolean, a list of strings, or any other value as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(String.valueOf(item));
            }
            editor.putString(key, array.toString());
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** False when nothing is stored under the key. */
    public Boolean getBoolean(String key) {
        return Boolean.valueOf(prefs().getBoolean(key, false));
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    /** An empty list when nothing is stored; null when the stored text is no list. */
    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String text = prefs().getString(key, null);
        if (text == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }
}
