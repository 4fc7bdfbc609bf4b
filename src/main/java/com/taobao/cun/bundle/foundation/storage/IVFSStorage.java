/*
 * Declares storage of Serializable objects by string key, read back with a class token and saved
 * either blocking, with a boolean result, or asynchronously through OnObjectSaveCallback.
 */
package com.taobao.cun.bundle.foundation.storage;

import java.io.Serializable;

public interface IVFSStorage {
    interface OnObjectSaveCallback {
        void onSaved(String key, boolean success);
    }

    boolean exists(String key);

    <T extends Serializable> T getObject(String key, Class<T> clazz);

    <T extends Serializable> boolean saveObject(String key, T obj);

    <T extends Serializable> void saveObjectAsync(String key, T obj, OnObjectSaveCallback callback);
}
