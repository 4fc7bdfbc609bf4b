/*
 * Tracks the size and last access time of files under one folder, and deletes the least recently
 * accessed ones when the recorded total would pass a limit. The constructor starts a background
 * scan that records every existing file, so the total can be low until that scan finishes.
 * recordFile, removeFile and the eviction they trigger share the two maps and currentSize under
 * one lock, and a recorded file has an entry in both maps.
 */
package com.taobao.cun.bundle.foundation.storage.cache;

import com.pnf.dex2jar2;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 管理单个指定目录的缓存，按照LRU策略淘汰旧缓存，这个class是DiscCacheManager的内部实现;
 * 为DiskLruCache提供一个精简的的实现,只做了部分标准实现的部分工作.
 * 如果需要使用多目录的DiscCache, DiscCacheManager为不同的目录创建不同的SingleDiscCacheManager 实例, 而不是都使用同一个实例
 */
class SingleDiscCacheManager {
    private final ReentrantLock lock = new ReentrantLock();
    private long maxSize = 20 * 1024 * 1024; // 20M
    private long currentSize = 0;
    private final Map<File, Long> accessTimes = new HashMap<File, Long>();
    private final Map<File, Long> fileSizes = new HashMap<File, Long>();
    private final File directory;

    SingleDiscCacheManager(File folder, long maxSize) {
        this.directory = folder;
        this.maxSize = maxSize;
        scanFiles();
    }

    /**
     * The scan runs on the shared thread pool, so construction returns before the folder is
     * walked. Each file found goes through recordFile, which takes the lock, so scanning can
     * interleave with callers' records.
     */
    private void scanFiles() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        Runnable scanTask = new Runnable() {
            @Override
            public void run() {
                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
                List<File> files = collectFiles(directory, new ArrayList<File>());
                for (File file : files) {
                    recordFile(file);
                }
            }
        };
        ThreadPool.getInstance().getExecutor().submit(scanTask);
    }

    /**
     * Walks subfolders depth first, adding plain files and skipping any entry named .nomedia at
     * every level. A null or file argument, or an unreadable or empty folder, returns the list
     * unchanged.
     */
    private static List<File> collectFiles(File dir, List<File> fileList) {
        if (dir == null || dir.isFile()) {
            return fileList;
        }
        File[] listFiles = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return !filename.equals(".nomedia");
            }
        });
        if (listFiles == null || listFiles.length == 0) {
            return fileList;
        }
        for (File file : listFiles) {
            if (file.isFile()) {
                fileList.add(file);
            } else {
                collectFiles(file, fileList);
            }
        }
        return fileList;
    }

    /**
     * The limit only grows, because a smaller value is ignored.
     */
    void setMaxSize(long maxSize) {
        if (maxSize > this.maxSize) {
            this.maxSize = maxSize;
        }
    }

    void recordFile(File file) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        if (file == null || !file.exists()) {
            return;
        }
        long fileSize = file.length();
        long current = System.currentTimeMillis();
        try {
            lock.lock();
            // A known file whose length is unchanged only has its timestamp refreshed, both in the
            // map and on disk, and no eviction runs.
            if (accessTimes.containsKey(file)) {
                long previousSize = fileSizes.get(file);
                // 文件没有变化，则只更新访问时间
                if (previousSize == fileSize) {
                    file.setLastModified(current);
                    accessTimes.put(file, current);
                    return;
                }
                // 文件已经更新，重新生成访问时间戳，并且更新缓存的大小
                accessTimes.remove(file);
                fileSizes.remove(file);
                currentSize -= previousSize;
            }

            // 文件是第一次访问过，或者前次访问已经被淘汰
            // 如果size已经超过，淘汰掉老文件
            while ((currentSize + fileSize) > maxSize) {
                // Evicts the oldest files until the new size fits. Example: with limit 100,
                // current 90 and a new file of 30, evicting a 40-byte file leaves 50; 50+30=80
                // fits, so current becomes 80. When nothing is left to evict, the file is recorded
                // anyway.
                long size = evictOldest();
                if (size == -1) {
                    break;
                }
                currentSize -= size;
            }
            currentSize += fileSize;
            file.setLastModified(current);
            accessTimes.put(file, current);
            fileSizes.put(file, fileSize);
        } catch (Exception e) {
            // Any failure is logged and swallowed, and the lock is released in finally.
            Logger.logException(e);
        } finally {
            lock.unlock();
        }
    }

    void removeFile(File file) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        if (file == null || !file.exists()) {
            return;
        }
        try {
            lock.lock();
            // This drops only the record; the file stays on disk.
            Long size = fileSizes.remove(file);
            if (size != null) {
                currentSize -= size;
            }
            accessTimes.remove(file);
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 淘汰最久未访问的文件
     *
     * @return 0 没有释放记录的大小, -1，当前的accessTimes为空, > 0 移出记录的文件大小
     */
    private long evictOldest() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        if (accessTimes.isEmpty()) {
            return -1;
        }
        long evictedFileSize = 0;
        File evictedFile = null;
        long evictedTime = 0;
        // A linear scan for the smallest access time; on a tie, the first entry in HashMap order
        // wins. It is called only from recordFile while the lock is held.
        for (Map.Entry<File, Long> entry : accessTimes.entrySet()) {
            if (evictedFile == null) {
                evictedFile = entry.getKey();
                evictedTime = entry.getValue();
            } else {
                Long time = entry.getValue();
                if (time < evictedTime) {
                    evictedFile = entry.getKey();
                    evictedTime = entry.getValue();
                }
            }
        }
        if (evictedFile != null) {
            accessTimes.remove(evictedFile);
            Long recorded = fileSizes.remove(evictedFile);
            evictedFileSize = recorded != null ? recorded : 0;
            // The recorded size is returned unless the file is deleted here, in which case its
            // length on disk is returned. A missing record gives 0.
            if (evictedFile.exists()) {
                long length = evictedFile.length();
                if (evictedFile.delete()) {
                    evictedFileSize = length;
                }
            }
        }
        return evictedFileSize;
    }
}
