/*
 * Wraps one private SharedPreferences file, named by the constructor's path, with typed reads that
 * fall back to false or 0, writes of single values, and string lists. A list is stored flattened,
 * with an int under "key.length" and each element under "key[i]", so reads, writes and removals
 * all depend on lengthKey and indexKey producing the same names.
 */
package com.taobao.cun.bundle.foundation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class GeneralSharedPreference {
    private SharedPreferences preferences;

    public GeneralSharedPreference(String path, Context context) {
        this.preferences = context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return getIntOr(key, 0);
    }

    public int getIntOr(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * apply queues the write to disk in the background, while removeSync and putBoolean2 use
     * commit, which blocks until the write finishes and discards its result.
     */
    public void remove3(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeSync(String key) {
        preferences.edit().remove(key).commit();
    }

    public void putBoolean2(String key, boolean v){
        preferences.edit().putBoolean(key, v).commit();
    }

    /**
     * A null list deletes the stored list, reading the old length first so each indexed entry can
     * be removed. A non-null list writes the length and entries 0..size-1 in one apply; entries
     * beyond the new size stay in the file but are no longer read, e.g. writing 3 items and then 2
     * leaves key[2] stored but unread.
     */
    public void putStringList(String key, ArrayList<String> list){
        if (list != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(lengthKey(key), list.size());

            for (int i=0; i<list.size(); i++){
                editor.putString(indexKey(key, i), list.get(i));
            }

            editor.apply();
        } else {
            int length = getInt(lengthKey(key));

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(lengthKey(key));

            for (int i=0; i<length; i++){
                editor.remove(indexKey(key, i));
            }

            editor.apply();
        }

    }

    public ArrayList<String> getStringList(String key){
        int length = preferences.getInt(lengthKey(key), 0);

        ArrayList<String> list = new ArrayList<>();

        for (int i=0; i<length; i++){
            // A missing element reads as "", and a missing length gives an empty list, never null.
            list.add(preferences.getString(indexKey(key, i), ""));
        }

        return list;
    }

    public void removeStringList(String key){
        int length = preferences.getInt(lengthKey(key), 0);

        for (int i=0; i<length; i++){
            // Each entry is removed in its own edit and apply; the length key goes last.
            preferences.edit().remove(indexKey(key, i)).apply();
        }
        preferences.edit().remove(lengthKey(key)).apply();
    }

    private String lengthKey(String key){
        return key+".length";
    }

    private String indexKey(String key, int index){
        return key+"["+index+"]";
    }
}
