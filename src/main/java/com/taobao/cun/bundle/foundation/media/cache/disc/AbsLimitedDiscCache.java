package com.taobao.cun.bundle.foundation.media.cache.disc;

import com.pnf.dex2jar2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Cache which has a limit. Old files (by last modified date) will be deleted
 * (one by one) when the cache exceeds the limit.
 *
 * Limited Disk Cache. Cache size (by file count/file size 限制缓存的大小(按文件个数/文件大小) must not exceed file count or file size limit.
 * If cache exceeds limit, then one of the oldest files will be deleted (by last modified date).
 **/
public abstract class AbsLimitedDiscCache extends AbsDiscCache {

    /**
     * Limit of the cache total size for all the cached files
     * 设置缓存总的大小 存储所以文件的大小
     **/
    private final int maxSize;

    /**
     * Guards the evict-then-add sequence in put and the timestamp update in touch; fileTimes is a
     * ConcurrentHashMap so the scan thread can fill it without this lock.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Cache stored file and its time id 通过 filemap 将 file and lastModifiedtime 绑定在一起
     **/
    private final Map<File, Long> fileTimes = new ConcurrentHashMap<File, Long>();

    /**
     * Cache current total size 现在缓存文件的大小
     **/
    private long currentSize = 0;

    /**
     * maxSize is whatever unit getSize returns: files for FileCountLimitedDiscCache, bytes for
     * FileSizeLimitedDiscCache.
     */
    public AbsLimitedDiscCache(File directory, int maxSize) {
        super(directory);
        this.maxSize = maxSize;
        // The scan runs on its own thread, so the constructor returns before fileTimes and
        // currentSize reflect files already on disc.
        scanExistingFiles();
    }

    /**
     * Scan for existing cache files - build {@link #fileTimes} data collection and calculate
     * current cache size
     * 通过递归获取目录下面的所以文件的数据 并且将时间到 filetime的map中，并且股计算出所以文件所占用磁盘的大小
     *
     **/
    private void scanExistingFiles() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                long cacheSize = 0;

                List<File> fileList = listFilesRecursively(directory, new ArrayList<File>());
                for (File cachedFile : fileList) {
                    // A file that put already counted is not counted again.
                    if (fileTimes.containsKey(cachedFile)) continue;
                    cacheSize += getSize(cachedFile);
                    fileTimes.put(cachedFile, cachedFile.lastModified());
                }
                // Added once after the whole list is summed, under the lock so sizes counted by
                // put in the meantime are kept.
                lock.lock();
                try {
                    currentSize += cacheSize; //获取所有文件的大小
                } finally {
                    lock.unlock();
                }
            }
        }).start();
    }


    /**
     * 递归获取目录内文件
     */
    private static List<File> listFilesRecursively(File dir, List<File> fileList) {
        if (dir == null) {
            return fileList;
        }

        // .nomedia is the Android marker that hides a folder from the media scanner; it is skipped
        // so it is never counted or evicted.
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                return !s.equals(".nomedia");
            }
        });

        // listFiles returns null when dir is not a directory or cannot be read, so such entries
        // add nothing.
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file);
                } else {
                    listFilesRecursively(file, fileList);
                }
            }
        }
        return fileList;
    }

    /**
     * Evicts oldest files until the new file fits, then counts it. Example: count cache with
     * maxSize 3 holding 3 files; putting a fourth evicts the oldest (3 to 2) and then adds the new
     * one (back to 3).
     */
    @Override
    public void put(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (file==null) return;
        long objectSize=getSize(file);
        try {
            lock.lock();
            while (currentSize+objectSize>maxSize){
                long deletedSize=evictOldest();
                // -1 means nothing is left to evict, so the file is still added even if it alone
                // exceeds maxSize.
                if (deletedSize==-1) break;
                else{
                    currentSize-=deletedSize;
                }
            }
            currentSize+=objectSize;

            /*更新文件修改时间 防止被清理掉 这里删除文件只是按照最后一个修改时间删除 而不是通过lru算法 所以 本库属于缓存非高速缓存库*/
            long lastModifiedtime=System.currentTimeMillis();
            file.setLastModified(lastModifiedtime);
            fileTimes.put(file,lastModifiedtime);
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            lock.unlock();
        }
    }

    /**
     * Moves a file to the back of the eviction order by stamping the current time on disc and in
     * fileTimes.
     */
    @Override
    public void touch(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (file==null) return;
        try{
            lock.lock();
            /*更新文件修改时间 防止被清理掉 这里删除文件只是按照最后一个修改时间删除 而不是通过lru算法 所以 本库属于缓存非高速缓存库*/
            long lastModifiedtime=System.currentTimeMillis();
            file.setLastModified(lastModifiedtime);
            fileTimes.put(file,lastModifiedtime);
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            lock.unlock();
        }

    }

    /**
     * Drops a file from fileTimes and its size from currentSize; call it before the file is
     * deleted, as a deleted file would report 0.
     */
    @Override
    public void remove(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (file==null) return;
        try{
            lock.lock();
            if (fileTimes.remove(file)!=null){
                currentSize-=getSize(file);
            }
        }finally {
            lock.unlock();
        }
    }

    /**
     * RemoveMin 从时间最久的文件开始删除
     * @return size freed by the deletion, 0 if nothing was freed, -1 if the cache is empty
     */
    private long evictOldest() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (fileTimes.isEmpty()) return -1;

        Long minTime=null;
        File minFile=null;
        Set<Map.Entry<File,Long>> entrySet=fileTimes.entrySet();
        for (Map.Entry<File,Long> entry:entrySet){
            if (minFile==null){
                minFile=entry.getKey();
                minTime=entry.getValue();
            }else{
                Long tempTime=entry.getValue();
                if (tempTime<minTime){
                    minFile =entry.getKey();
                    minTime=tempTime;
                }
            }
        }

        if (minFile!=null){
            if (minFile.exists()){
                // Size is read before delete, since a deleted file would report 0.
                long size=getSize(minFile);
                boolean deleted=minFile.delete();
                fileTimes.remove(minFile);
                return deleted?size:0;
            }else{
               //没有文件
                fileTimes.remove(minFile);
                return 0;
            }
        }

        return 0;
    }
}
