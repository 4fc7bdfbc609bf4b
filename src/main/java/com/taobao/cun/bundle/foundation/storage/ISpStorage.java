/*
 * Declares key-value storage in the style of SharedPreferences, with typed getters that take
 * defaults and also string-list and Serializable values. Each put returns a
 * SharedPreferences.Editor rather than void. StorageCreator builds the implementation from a name,
 * the encrypted and persistent flags, and a 16-character secret.
 */
package com.taobao.cun.bundle.foundation.storage;

import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.List;

public interface ISpStorage {

    int getInt(String key, int defValue);
    boolean getBoolean(String key, boolean defValue);
    String getString(String key, String defValue);
    List<String> getStringList(String key);

    Serializable getSerializable(String key);

    SharedPreferences.Editor putInt(String key, int value);
    SharedPreferences.Editor putBoolean(String key, boolean value);
    SharedPreferences.Editor putString(String key, String value);
    SharedPreferences.Editor putSerializable(String key, Serializable value);
    SharedPreferences.Editor putStringList(String key, List<String> list);

    void remove(String key);
}
