package com.taobao.android.detail.kit.model.main;

/**
 * An image address and, when the image cache already holds a picture for it, the address of that
 * cached picture.
 */
public class CachedImageInfo {
    /** the address asked for */
    public String url;
    /** the address of the picture found in the cache (isCached) */
    public String cachedUrl;
    public boolean isCached;
    /** the cached picture is the original, larger than the one asked for */
    public boolean isOriginal;
}
