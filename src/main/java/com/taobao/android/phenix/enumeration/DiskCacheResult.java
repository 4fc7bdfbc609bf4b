package com.taobao.android.phenix.enumeration;

/**
 * Query result of files in the cache directory
 */
public enum  DiskCacheResult {
    /**
     * No cache file records found
     */
    NON,

    /**
     * all cache files of same photo expired
     */
    EXPIRED,

    /**
     * contain the file size record which was asked exactly
     */
    EXACT_SIZE,

    /**
     * cann't find the record of same size,
     * but find the record of bigger size
     */
    HIGH_SIZE,

    /**
     * cann't find the record of same size or bigger size,
     * but find the record of smaller size
     */
    LOW_SIZE;
}
