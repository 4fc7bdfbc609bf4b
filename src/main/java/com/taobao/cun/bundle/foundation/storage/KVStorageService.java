/*
 * Declares the older key-value API for booleans, strings and string lists; StorageActivator
 * registers SharedPreferencesKVStorageServiceImpl as its implementation.
 */
package com.taobao.cun.bundle.foundation.storage;

import java.util.List;

/**
 * 
 * @deprecated use {@link StorageService}
 */
@Deprecated
public interface KVStorageService {
    public void putBoolean(String key, Boolean value);

    void putString(String key, String value);

    public String getString2(String key);

    public void putStringList(String key, List<String> list);

    public List<String> getStringList(String key);
}
