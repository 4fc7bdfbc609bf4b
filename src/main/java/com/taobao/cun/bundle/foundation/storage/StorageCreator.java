/*
 * Builds three storage kinds from one StorageOption: VFS object stores over AVFS caches tied to
 * option.name, SharedPreferences stores with a device-derived secret, and extended file stores.
 * The option is kept by reference, so changes to its public fields after construction affect later
 * create calls.
 */
package com.taobao.cun.bundle.foundation.storage;

import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.impl.ExFileStorageImpl;
import com.taobao.cun.bundle.foundation.storage.impl.SPStorageImpl;
import com.taobao.cun.bundle.foundation.storage.impl.VFSStorageImpl;
import com.taobao.cun.bundle.foundation.storage.util.StorageUtil;

public class StorageCreator {
    private final AVFSCacheManager cacheManager = AVFSCacheManager.a();
    private final StorageOption option;

    public StorageCreator(StorageOption option) {
        this.option = option;
    }

    /**
     * Type 1 wraps the cache obtained for option.name together with option.persistent. Type 2
     * first applies a cache config built from option.maxSize and then passes persistent to
     * VFSStorageImpl instead. Any other value throws IllegalArgumentException.
     */
    public IVFSStorage createVFSStorage(@VFSStorageType int storageType) {
        switch (storageType) {
            case 1: {
                IAVFSCache cache = cacheManager.a(option.name).a(option.persistent);
                return new VFSStorageImpl(cache, option.encrypted);
            }

            case 2: {
                AVFSCache avfsCache = cacheManager.a(option.name);
                AVFSCacheConfig config = AVFSCacheConfig.b()
                                                        .a(option.maxSize)
                                                        .a();
                avfsCache.a(config);

                IAVFSCache cache = avfsCache.a();
                return new VFSStorageImpl(cache, option.encrypted, option.persistent);
            }
        }

        throw new IllegalArgumentException();
    }

    public ISpStorage createSpStorage() {
        // The secret is the first 16 characters of StorageUtil.sha256 applied to the device id
        // joined with a fixed string; substring throws if that result is shorter than 16
        // characters.
        String secret = StorageUtil.sha256(StorageUtil.getDeviceId(CunAppContext.getApplication()) + "SALT_PLACEHOLDER");
        secret = secret.substring(0, 16);
        return new SPStorageImpl(option.name, option.encrypted, option.persistent, secret);
    }

    public IExFileStorage createExFileStorage() {
        return new ExFileStorageImpl(option);
    }
}
