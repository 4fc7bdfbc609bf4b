/*
 * Maps a configuration string to one of three disc cache kinds; fromDescription compares it
 * exactly and case-sensitively against each constant's description, so "fileSize" gives FILE_SIZE
 * while "FileSize" throws.
 */
package com.taobao.cun.bundle.foundation.media.cache.disc.enume;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The type of disc cache
 */
public enum DiscCacheType{
    FILE_COUNT("fileCount"),
    FILE_SIZE("fileSize"),
    UNLIMITED("unlimited");

    private final String  description;

    DiscCacheType(String description){
        this.description=description;
    }

    public static DiscCacheType fromDescription(String description) throws IllegalArgumentException {
        // Null or empty input is rejected here, before the loop, with its own message instead of
        // the unknown-value one.
        if (TextUtils.isEmpty(description)) {
            throw new IllegalArgumentException("Plz must set disc cache type des!");
        }

        for (DiscCacheType discCacheType : DiscCacheType.values()) {
            if (discCacheType.description.equals(description)) {
                return discCacheType;
            }
        }

        throw new IllegalArgumentException(String.format(Locale.getDefault(),
            "the disc cache type des argument of %s is illegal!", description));
    }
}
