/*
 * Stand-in for the maker's file-storage SDK (outside SDK, not available): a key-object store.
 * a(key, class) reads, a(key, object) writes, a(key, object, callback) writes in the background,
 * b(key) tells whether the key is stored.
 */
package com.taobao.alivfssdk.cache;

public interface IAVFSCache {

    interface OnObjectSetCallback {
        void onObjectSetCallback(String key, boolean success);
    }

    <T> T a(String key, Class<T> clazz);

    boolean a(String key, Object object);

    void a(String key, Object object, OnObjectSetCallback callback);

    boolean b(String key);
}
