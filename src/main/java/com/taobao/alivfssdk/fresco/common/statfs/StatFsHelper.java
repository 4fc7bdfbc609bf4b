/*
 * Reports free space for the internal data directory and the external storage directory through
 * cached StatFs objects. Every public query first runs ensureInitialized, which resolves both
 * directories once and takes the first reading under the lock. Later calls go through
 * maybeRefresh, which reads the stats again only when more than two minutes of uptime have passed,
 * and only if it can take the lock without waiting. The StatFs fields are volatile, so readers
 * outside the lock see the objects that refreshStats last stored.
 */
package com.taobao.alivfssdk.fresco.common.statfs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * 磁盘状态帮助类。<p>
 * 在获取可用大小信息时，这里做了一些处理：<br/>
 *   a.进行一些初始化，比如获取根目录的文件句柄；<br/>
 *   b.进行2分钟的缓存，并利用细粒度锁进行优化。
 *
 */
@ThreadSafe
public class StatFsHelper {
    /**
     * 存储类型：内部存储器（ROM）、外部存储器（SDCard）。
     */
    public enum StorageType {
        INTERNAL,
        EXTERNAL
    }

    private static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);

    private static StatFsHelper sInstance = null;

    private volatile StatFs internalStatFs = null;
    private volatile StatFs externalStatFs = null;
    private volatile File dataDirectory;
    private volatile File externalDirectory;
    @GuardedBy("lock")
    private long lastRefreshTime;

    private volatile boolean initialized = false;
    private final Lock lock = new ReentrantLock();

    protected StatFsHelper() {}

    public static synchronized StatFsHelper getInstance() {
        if (sInstance == null) {
            sInstance = new StatFsHelper();
        }
        return sInstance;
    }

    /**
     * The volatile flag lets callers skip the lock once it is set. The second check inside the
     * lock stops two threads that both saw false from resolving the directories twice.
     */
    private void ensureInitialized() {
        if (!initialized) {
            lock.lock();
            try {
                if (!initialized) {
                    dataDirectory = Environment.getDataDirectory();
                    externalDirectory = Environment.getExternalStorageDirectory();

                    refreshStats();
                    initialized = true;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 判断磁盘空间是否不足。
     *
     * @param storageType 存储类型
     * @param desired  期望的空间大小
     * @return 可用空间不大于0或小于期望值时返回true
     */
    public boolean hasAvailableSpace(StorageType storageType, long desired) {
        // Returns true when space is short. With 100 bytes available and 200 desired it returns
        // true. With 0 bytes available, which includes a directory that has no StatFs, it returns
        // true for any desired value.
        ensureInitialized();
        long availableBytes = getAvailableBytes(storageType);
        if (availableBytes <= 0) {
            return true;
        }
        return availableBytes < desired ? true : false;
    }

    /**
     * 获取磁盘可用空间。<p>
     * 距上次刷新超过2分钟时会尝试刷新。
     *
     * @return 当前磁盘可用空间（不超过2分钟）
     */
    @SuppressLint("DeprecatedMethod")
    public long getAvailableBytes(StorageType type) {
        ensureInitialized();
        maybeRefresh();

        long blockSizeBytes = 0;
        long availableBlocks = 0;

        // A null StatFs, for a missing or unreadable directory, leaves both factors at 0, so the
        // result is 0.
        StatFs statFs = type == StorageType.INTERNAL ? internalStatFs : externalStatFs;
        if (statFs != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSizeBytes = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            } else {
                blockSizeBytes = statFs.getBlockSize();
                availableBlocks = statFs.getAvailableBlocks();
            }
        }
        // For example, 1000 available blocks of 4096 bytes give 4096000 bytes.
        return availableBlocks * blockSizeBytes;
    }

    /**
     * Uses tryLock rather than lock. If another thread is already refreshing or initializing, this
     * caller skips the refresh and reads the StatFs values already stored.
     */
    private void maybeRefresh() {
        // 如果锁被占用，那么就不需要进行刷新
        if (lock.tryLock()) {
            try {
                if (SystemClock.uptimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
                    refreshStats();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    @GuardedBy("lock")
    private void refreshStats() {
        internalStatFs = restatOrCreate(internalStatFs, dataDirectory);
        externalStatFs = restatOrCreate(externalStatFs, externalDirectory);
        lastRefreshTime = SystemClock.uptimeMillis();
    }

    /**
     * Calls restat on an existing StatFs and creates one when none exists yet. Yields null when
     * the directory is null or missing, or when StatFs rejects the path with
     * IllegalArgumentException. Any other Throwable is rethrown wrapped in a RuntimeException.
     */
    private StatFs restatOrCreate(StatFs statFs, File fileDir) {
        if (fileDir != null && fileDir.exists()) {
            try {
                if (statFs == null) {
                    statFs = createStatFs(fileDir.getAbsolutePath());
                } else {
                    statFs.restat(fileDir.getAbsolutePath());
                }
            } catch (IllegalArgumentException e) {
                // 如果当前不可读的话，会到这里
                statFs = null;
            } catch (Throwable tr) {
                throw new RuntimeException(tr);
            }
        } else {
            statFs = null;
        }
        return statFs;
    }

    protected static StatFs createStatFs(String path) {
        return new StatFs(path);
    }
}
