/*
 * Represents one download request and is the ticket handed back to callers. FileDownloader runs
 * doDownload on its background thread, which resumes the partial temp file with an HTTP Range
 * request and hands the finished file to DownloadCache. FileDownloader then calls notifyResult,
 * which stores the result code in state and invokes whichever callback interfaces the option's
 * callback implements. cancel may be called from any thread and is only observed at the checks
 * inside doDownload.
 */
package com.taobao.cun.downloader;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.foundation.network.download.DownloadCallback;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

class FileDownloadJob implements DownloadTicket {

    /**
     * Shared by all jobs so ids are unique strings counting up from 0.
     */
    private static AtomicInteger idCounter = new AtomicInteger();

    protected String id;
    protected String url;
    protected String fileName;
    protected DownloadOption option;
    /**
     * Volatile because cancel is called from the caller's thread while doDownload polls it on the
     * background thread.
     */
    protected volatile boolean cancelled;

    protected int retryCount;

    /**
     * -2 until the first attempt, -1 once an attempt has started, then the final result code set
     * by notifyResult.
     */
    protected int state = -2;

    public static FileDownloadJob create(String url, DownloadOption option) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        FileDownloadJob job = new FileDownloadJob();
        job.id = String.valueOf(idCounter.getAndAdd(1));
        job.url = url;
        job.fileName = FileUtils.getFileName(url);
        // A null option becomes a default DownloadOption so later reads of option never need a
        // null check.
        job.option = option == null ? new DownloadOption() : option;
        return job;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public File getFile() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return DownloadCache.getInstance().getFileByName(url);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Counts the failure before comparing: with option.retryCount 3 the first failure gives 1 < 3
     * and the second 2 < 3 (retry), the third 3 < 3 (give up), so at most three attempts.
     */
    public boolean canRetry() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return ++retryCount < option.retryCount;
    }

    public boolean isHighPriority() {
        return option.highPriority;
    }

    /**
     * Returns 0 on success, 1 if cancelled, 2 on a failed request,
     * 3 on a file error and 4 on a checksum mismatch.
     */
    public int doDownload() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        int result = 0;
        if (cancelled) {
            return 1;
        }
        state = -1;
        // A valid cached file skips the whole download and the method returns 0.
        if (!DownloadCache.getInstance().isCached(this)) {
            File cacheFile = DownloadCache.getInstance().getTempFile(this);
            // Without resumable, the partial file is discarded so the Range request below starts
            // at byte 0.
            if (!option.resumable) {
                FileUtils.deleteFile(cacheFile);
            }
            RandomAccessFile raf = null;
            try {
                // Mode "rwd" writes file content synchronously to storage, so bytes already
                // written survive for a later resume.
                raf = new RandomAccessFile(cacheFile, "rwd");
            } catch (Exception e) {
                Logger.logException(e);
                FileUtils.deleteFile(cacheFile);
                return 3;
            }
            long fileOffset = 0L;
            try {
                // The temp file's length is the resume point; if it cannot be read, the file is
                // truncated and the download restarts from 0.
                fileOffset = raf.length();
            } catch (Exception e) {
                Logger.logException(e);
                try {
                    raf.setLength(0L);
                } catch (Exception e2) {
                    Logger.logException(e2);
                    IoUtil.closeQuietly(raf);
                    return 3;
                }
            }
            HttpURLConnection conn = null;
            BufferedInputStream bis = null;
            try {
                URL requestUrl = new URL(url);
                conn = (HttpURLConnection) requestUrl.openConnection();
                conn.setDoInput(true);
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(5000);
                // Resume from the end of the partially downloaded file
                conn.setRequestProperty("Range", new StringBuilder().append("bytes=").append(fileOffset).append("-").toString());
                conn.connect();
                if (cancelled) {
                    return 1;
                }
                int statusCode = conn.getResponseCode();
                // 200, 202 and 206 are accepted; anything else is a failed request, code 2, which
                // FileDownloader may retry.
                if ((statusCode != 200) && (statusCode != 206) && (statusCode != 202)) {
                    if (statusCode == 416) {
                        // 416 means the requested range cannot be served, e.g. the partial file is
                        // already as long as or longer than the resource, so it is deleted and the
                        // next attempt starts from 0.
                        FileUtils.deleteFile(cacheFile);
                    }
                    return 2;
                }
                // A 200 reply carries the whole body, so any partial content is dropped first.
                if (statusCode == 200 && fileOffset > 0L) {
                    raf.setLength(0L);
                    fileOffset = 0L;
                }
                // For a 206 reply to "bytes=1000-", writing continues at offset 1000, appending to
                // the 1000 bytes already on disk.
                raf.seek(fileOffset);
                bis = new BufferedInputStream(conn.getInputStream());
                byte[] buffer = new byte[4096];
                int read;
                while (true) {
                    // Cancellation is checked before each chunk, so a cancel stops within one
                    // 4096-byte read; returning here still runs the finally block.
                    if (cancelled) {
                        return 1;
                    }
                    read = IoUtil.readFully(bis, buffer, 0);
                    // A non-positive count marks the end of the stream.
                    if (read <= 0) {
                        break;
                    }
                    raf.write(buffer, 0, read);
                }
                if (cancelled) {
                    return 1;
                }
                result = DownloadCache.getInstance().moveToCache(this, cacheFile);
            } catch (Exception e) {
                Logger.logException(e);
                // Any network or I/O exception, including a malformed URL, is reported as a failed
                // request.
                result = 2;
            } finally {
                IoUtil.closeQuietly((Closeable) bis);
                IoUtil.closeQuietly(raf);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return result;
    }

    /**
     * Callbacks run on the thread that calls this, which is FileDownloader's background thread;
     * codes other than 0 and 1 all go to onFail together with the code.
     */
    void notifyResult(int result) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        state = result;
        if (result == 0) {
            if ((option.callback instanceof DownloadCallback.DownloadSuccessCallback)) {
                ((DownloadCallback.DownloadSuccessCallback) option.callback).onSuccess(id);
            }
        } else if (result == 1) {
            if ((option.callback instanceof DownloadCallback.DownloadCancelCallback)) {
                ((DownloadCallback.DownloadCancelCallback) option.callback).onCancel(id);
            }
        } else if ((option.callback instanceof DownloadCallback.DownloadFailCallback)) {
            ((DownloadCallback.DownloadFailCallback) option.callback).onFail(id, result);
        }

    }
}
