/*
 * Keeps finished downloads as files named after their URL inside one cache folder, and partial
 * downloads beside them with a ".cache" suffix. FileDownloadJob asks isCached before downloading,
 * writes into getTempFile, then calls moveToCache, which checks the MD5 and renames the temp file
 * into place. getFileByName maps a URL to the same final path so callers can find the result
 * later.
 */
package com.taobao.cun.downloader;

import com.pnf.dex2jar3;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.StringUtil;

import java.io.File;

/**
 * Owns the "file_downloader" folder under FileUtils.getBaseDir(). The holder class delays
 * building it until the first getInstance call.
 */
class DownloadCache {

    /**
     * Single folder shared by every job; both the temp and the final file of a job live directly
     * inside it.
     */
    private File cacheDir;
    private boolean dirExists;

    public static DownloadCache getInstance() {
        return DownloadCacheInstance.INSTANCE;
    }

    private DownloadCache() {
        File cacheRoot = FileUtils.getBaseDir();
        cacheDir = new File(cacheRoot, "file_downloader");
        cacheDir.mkdirs();
        // Checked once at construction; isAvailable reports this stored value and does not look at
        // the disk again.
        dirExists = cacheDir.exists();
    }

    public boolean isAvailable() {
        return dirExists;
    }

    /**
     * True only when the final file exists and either no MD5 is set or the file's MD5 equals it,
     * so a cache hit lets a job skip the network entirely.
     */
    public boolean isCached(FileDownloadJob job) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (isAvailable() && !StringUtil.isEmpty(job.fileName)) {
            File file = new File(cacheDir, job.fileName);
            if (file.exists()) {
                // A cached file whose checksum does not match is discarded
                if (StringUtil.isNotEmpty(job.option.md5)) {
                    String md5 = MD5Helper.md5File(file);
                    if (!job.option.md5.equals(md5)) {
                        file.delete();
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the folder is unavailable or the URL yields no file name; the caller
     * treats any failure to open this file as a file error.
     */
    public File getTempFile(FileDownloadJob job) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (isAvailable() && !StringUtil.isEmpty(job.fileName)) {
            return new File(cacheDir, new StringBuilder().append(job.fileName).append(".cache").toString());
        }
        return null;
    }

    /**
     * Returns codes that match FileDownloadJob.doDownload: 0 when renamed into place, 4 when the
     * MD5 does not match (the temp file is deleted, so a retry starts from zero), 3 when the
     * rename fails.
     */
    public int moveToCache(FileDownloadJob job, File file) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (StringUtil.isNotEmpty(job.option.md5)) {
            String md5 = MD5Helper.md5File(file);
            if (!job.option.md5.equals(md5)) {
                file.delete();
                return 4;
            }
        }
        File dest = new File(cacheDir, job.fileName);
        // Removes an older copy first so the new download replaces it rather than leaving the
        // rename to contend with an existing file.
        dest.delete();
        return file.renameTo(dest) ? 0 : 3;
    }

    /**
     * Uses the same FileUtils.getFileName mapping as FileDownloadJob.create, so it yields the path
     * a job for that URL finishes at; the file may not exist yet.
     */
    public File getFileByName(String url) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String fileName = FileUtils.getFileName(url);
        if (StringUtil.isEmpty(fileName)) {
            return null;
        }
        return new File(cacheDir, fileName);
    }

    static class DownloadCacheInstance {
        private static DownloadCache INSTANCE = new DownloadCache();
    }
}
