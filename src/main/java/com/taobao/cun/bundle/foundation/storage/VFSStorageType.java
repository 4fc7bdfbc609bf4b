package com.taobao.cun.bundle.foundation.storage;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kinds of VFS storage StorageCreator builds: 1 takes the cache's persistence from the option,
 * 2 also applies the option's size limit.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({1, 2})
public @interface VFSStorageType {
}
