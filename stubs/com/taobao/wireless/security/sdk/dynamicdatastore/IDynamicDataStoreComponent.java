// Stand-in for the security SDK's dynamic data store: values kept on this device.
package com.taobao.wireless.security.sdk.dynamicdatastore;

public interface IDynamicDataStoreComponent {
    String getString(String key);

    /** 1 when the value was stored, 0 when it was not. */
    int putString(String key, String value);

    long getLong(String key);

    boolean putLong(String key, long value);

    void removeString(String key);
}
