package com.taobao.cun.bundle.foundation.storage;

/**
 * How to use it?<br>
 *
 * fetch specific storage instance:
 * <p/>
 * <code>IVFSStorage storage = storageService.getVFSStorage(option);</code>
 *
 */
public interface StorageService {

    /**get vfs storage instance
     *
     * @param option option
     *
     * @return storage
     */
    IVFSStorage getVFSStorage(StorageOption option);

    /**get shared preference storage instance
     *
     * @param option option
     *
     * @return storage
     */
    ISpStorage getSpStorage(StorageOption option);

    /**get external file storage instance
     *
     * @param option option
     *
     * @return storage
     */
    IExFileStorage getExFileStorage(StorageOption option);
}
