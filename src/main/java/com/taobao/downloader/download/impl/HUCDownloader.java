/*
 * Downloads one task's URL over HttpURLConnection into a "<name>.download" temp file in the task's
 * store directory, checks its MD5 and renames it to the final name. download checks the pause and
 * cancel flags, runs runWithRetry and reports the outcome to the listener; each attempt first
 * reuses an existing final or temp file, otherwise fetchToTempFile resumes with a Range header and
 * writeStream copies the body. Results travel through task.errorCode and task.success: 10 means
 * fetched, 11 served from disk, negative codes are failures, and only -12 is retried. The volatile
 * paused and cancelled flags let pause() and cancel() stop the copy loop from another thread.
 */
package com.taobao.downloader.download.impl;

import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar3;
import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.manager.task.SingleTask;
import com.taobao.downloader.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class HUCDownloader implements IDownloader {
    /**
     * Bytes in the temp file so far, including any resumed prefix; sent with every progress
     * callback.
     */
    private long downloadedBytes = 0;
    private IListener listener;
    private String saveDir;
    /**
     * Neither flag is cleared in this class, so once one is set every later download on this
     * instance ends at once with -17 or -16.
     */
    private volatile boolean paused;
    private volatile boolean cancelled;
    /**
     * download overwrites maxRetries with the task's retryTimes when that is given.
     */
    private Config config = new Config();


    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void pause() {
        paused = true;
    }


    @Override
    public void download(SingleTask task, IListener listener) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (task.param.retryTimes != null) {
            config.maxRetries = task.param.retryTimes.intValue();
        }
        this.listener = listener;
        this.saveDir = task.storeDir;
        // cancelled is tested before paused, giving -16 when both are set, but notifyFailure tests
        // paused first and turns that case into -17.
        if (cancelled) {
            Utils.reportEvent(task.item.url,"user cancel");
            task.success = false;
            task.errorCode = -16;
        } else if (paused) {
            Utils.reportEvent(task.item.url,"user pause");
            task.success = false;
            task.errorCode = -17;
        } else {
            runWithRetry(task);
        }
        if (task.success) {
            Utils.reportEvent(task.item.url,"success");
            notifySuccess(task);
        } else {
            Utils.reportEvent(task.item.url,"fail "+task.errorCode);
            notifyFailure(task);
        }

    }

    /**
     * Only network failures (-12) are retried, with linearly growing waits: with the defaults the
     * waits are 2000, 4000 and 6000 ms. With maxRetries 3 there are at most three attempts, and
     * because the sleep comes before the loop test, the last failed attempt is also followed by a
     * wait.
     */
    private void runWithRetry(SingleTask task) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        Config config = this.config;
        int retry = 0;
        do {
            // Later attempts pass isRetry, which swaps the host through Utils.replaceHost and
            // keeps the progress count from being reset.
            attemptDownload(task, retry>0);
            if (-12 != task.errorCode) {
                break;
            }
            retry += 1;
            try {
                Thread.sleep(retry * config.retryIntervalMs);
                Utils.reportEvent(task.item.url,"retry "+retry);
                Log.d("Downloader", "retry download after wait " + retry * config.retryIntervalMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restoring the interrupt flag lets the caller see the interruption; the loop
                // stops and the task keeps -12.
                Thread.currentThread().interrupt();
                break;
            }
        } while (retry < config.maxRetries && config.canRetry());
    }

    /**
     * Timeouts and retry policy for one downloader; copy returns a field-by-field copy from
     * Object.clone, or null if cloning throws. canRetry always returns true, so only maxRetries
     * bounds the loop.
     */
    public static class Config implements Cloneable {
        public long retryIntervalMs = 2000;
        public int connectTimeoutMs = 3000;
        public int readTimeoutMs = 10000;
        public int maxRetries = 3;
        /**
         * Without redirects a 301 or 302 falls outside the 2xx range and fails as -12, and
         * describeResponse then adds its Location.
         */
        public boolean followRedirects = false;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public boolean canRetry() {
            return true;
        }

        public Config copy() {
            Config cloneInstance = null;
            try {
                cloneInstance = (Config) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return cloneInstance;
        }
    }

    private void attemptDownload(SingleTask task,boolean isRetry) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        URL url = null;
        try {
            url = new URL(isRetry ? Utils.replaceHost(task.item.url):task.item.url);
        } catch (Throwable e) {
            Utils.reportEvent(task.item.url,"exception: new url");
            Log.e("Downloader", "on exception", e);
            // A malformed URL gives -10, which runWithRetry does not retry.
            task.errorCode = -10;
            return;
        }
        String fileName;
        if (TextUtils.isEmpty(task.item.name)) {
            // Without an explicit name, the last path segment is used: /a/b/app.apk gives app.apk.
            fileName = new File(url.getPath()).getName();
        } else {
            fileName = task.item.name;
        }
        File file = new File(saveDir, fileName);
        File tmpFile = new File(saveDir, fileName + ".download");
        String filePath = file.getAbsolutePath();
        // Set before any check, so the path is filled in even when the download fails.
        task.storeFilePath = filePath;
        // A size of 0 means unknown and skips the length check, leaving the MD5 check to decide.
        if (file.exists() && (0L == task.item.size || task.item.size == file.length()) && Utils.verifyMd5(task.item.md5, filePath)) {
            Utils.reportEvent(task.item.url,"hit cache");
            //hit cache
            task.success = true;
            task.errorCode = 11;
        } else if (tmpFile.exists()
                && (0L == task.item.size || task.item.size == tmpFile.length())
                && Utils.verifyMd5(task.item.md5, tmpFile.getAbsolutePath())) {
            Utils.reportEvent(task.item.url,"hit tmp cache");
            // hit temp cache
            if (Utils.renameFile(tmpFile, file)) {
                task.success = true;
                task.errorCode = 11;
            } else {
                task.success = false;
                task.errorCode = -11;
            }
        } else {
            fetchToTempFile(url, task, tmpFile,isRetry);

            // -14 means the final file length did not match the expected size; the partial file is
            // discarded and one fresh fetch follows, with isRetry false so progress restarts from
            // zero.
            if (-14 == task.errorCode) {
                // delete tmp file restart
                tmpFile.delete();
                task.errorCode = 0;
                fetchToTempFile(url, task, tmpFile,false);
            }
            // A cancelled fetch discards its partial file, while a paused one (-17) keeps it so a
            // later attempt can resume with Range.
            if (task.errorCode == -16) {
                tmpFile.delete();
            }
            if (task.success) {
                // The MD5 is checked on the temp file before renaming; a mismatch gives -15, which
                // is not retried.
                if (Utils.verifyMd5(task.item.md5, tmpFile.getAbsolutePath())) {
                    if (!Utils.renameFile(tmpFile, file)) {
                        Utils.reportEvent(task.item.url,"rename error");
                        task.success = false;
                        task.errorCode = -11;
                    }
                } else {
                    Utils.reportEvent(task.item.url,"md5 error");
                    task.success = false;
                    task.errorCode = -15;
                }
            }
        }
    }

    private void fetchToTempFile(URL url,SingleTask task, File tmpFile,boolean isRetry) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        notifyProgress();
        HttpURLConnection conn = null;
        InputStream stream = null;
        RandomAccessFile file = null;
        try {
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(config.connectTimeoutMs);
            conn.setReadTimeout(config.readTimeoutMs);
            conn.setInstanceFollowRedirects(config.followRedirects);
        } catch (IOException e) {
            Utils.reportEvent(task.item.url,"exception: open connection");
            task.errorCode = -12;
            return;
        }

        long fileLength = 0;
        if (tmpFile.exists()) {
            Utils.reportEvent(task.item.url,"range mode");
            fileLength = tmpFile.length();
            // A temp file at or beyond the expected size cannot be resumed, so it is deleted and
            // the whole body is requested; otherwise 4096 bytes on disk give "bytes=4096-".
            if (0L != task.item.size && fileLength >= task.item.size) {
                tmpFile.delete();
                fileLength = 0;
            } else {
                //set resume Range
                conn.addRequestProperty("Range", ("bytes=") + (fileLength) + ("-"));
            }
        }
        boolean sizeFromHeader = false;
        if (0L == task.item.size) {
            String contentLength = conn.getHeaderField("Content-Length");
            if (!TextUtils.isEmpty(contentLength) && TextUtils.isDigitsOnly(contentLength)) {
                // A ranged response's Content-Length covers only the remainder, so the bytes on
                // disk are added: 4096 on disk plus a length of 6000 gives a size of 10096.
                task.item.size = Long.valueOf(contentLength) + fileLength;
                sizeFromHeader = true;
            }
        }
        try {
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK != responseCode) {
                Utils.reportEvent(task.item.url,"response code :"+responseCode);
            }
            if (responseCode >= 200 && responseCode < 300) {
                // A 200 rather than 206 means the server ignored Range and is sending the whole
                // body, so partial data is deleted, the header-based size drops the added prefix
                // (10096 - 4096 = 6000) and the count starts at 0.
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    //download from beginning
                    if (tmpFile.exists() && tmpFile.length() > 0) {
                        Utils.reportEvent(task.item.url,"range exception");
                        //clear file
                        tmpFile.delete();
                    }
                    if (sizeFromHeader) {
                        task.item.size -= fileLength;
                    }
                    fileLength = 0;
                }
                // On a retry, downloadedBytes keeps its earlier count instead of being set to the
                // resume offset.
                if (!isRetry) {
                    downloadedBytes = fileLength;
                    notifyProgress();
                }
                stream = conn.getInputStream();
                try {
                    file = new RandomAccessFile(tmpFile, "rw");
                } catch (FileNotFoundException e) {
                    Utils.reportEvent(task.item.url,"exception: file");
                    Log.e("Downloader", "on exception", e);
                    task.errorCode = -11;
                    return;
                }
                // writeStream's result becomes the error code; 10 means the body was written
                // completely.
                task.errorCode = writeStream(task.item.url,task.item.size, stream, file);
            } else {
                task.errorCode = -12;
            }

        } catch (Throwable e) {
            Utils.reportEvent(task.item.url,"exception:" + e.getMessage());
            Log.e("Downloader", "on exception", e);
            task.errorCode = -12;
        } finally {
            // Because this sits in finally, every exit from the try block, including the early
            // return and exceptions, sets success from code 10 alone.
            task.success = 10 == task.errorCode;
            if (!task.success) {
                // The failure message records the status code and headers from this connection.
                task.errorMsg = describeResponse(conn);
            }
            if (null != file) {
                try {
                    file.close();
                } catch (IOException e) {
                    Log.e("Downloader", "on exception", e);
                }
            }
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("Downloader", "on exception", e);
                }
            }
            conn.disconnect();
        }
    }

    /**
     * Appends at the current end of the file, so resumed data follows the bytes already there. The
     * flags are checked before each read, so a pause or cancel takes effect within one 8192-byte
     * chunk. The return codes are 10 when complete, -14 on a length mismatch, -12 on a read error,
     * -11 on a write error, and -17 or -16 on pause or cancel.
     */
    private int writeStream(String url,long md5TotalLength,InputStream in, RandomAccessFile out) {
        if (in == null || out == null) {
            return -11;
        }
        try {
            FileChannel outChannel = out.getChannel();
            outChannel.position(out.length());
            int bytesRead;
            byte[] buffer = new byte[8192];
            InputStream inputStream = new BufferedInputStream(in, 8192);
            while (true) {
                if (paused) {
                    return -17;
                }
                if (cancelled) {
                    return -16;
                }
                try {
                    bytesRead = inputStream.read(buffer, 0, buffer.length);
                } catch (Throwable e) {
                    Utils.reportEvent(url,"exception: read buffer");
                    Log.e("Downloader", "on exception", e);
                    return -12;
                }
                if (-1 == bytesRead) {
                    break;
                }
                outChannel.write(ByteBuffer.wrap(buffer, 0, bytesRead));
                downloadedBytes += bytesRead;
                notifyProgress();
            }
            // md5TotalLength is compared with the final file length; 0 accepts any length.
            if ((0L == md5TotalLength) || (md5TotalLength == out.length())) {
                return 10;
            } else {
                return -14;
            }
        } catch (IOException e) {
            Utils.reportEvent(url,"exception: save data io exception");
            Log.e("Downloader", "on exception", e);
            return -11;
        }
    }

    private void notifyFailure(SingleTask task) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // A pause or cancel overrides whatever code the attempt produced, with paused checked
        // first.
        if (paused) {
            task.errorCode = -17;
            task.errorMsg = "暂停";
        } else if (cancelled) {
            task.errorCode = -16;
            task.errorMsg = "取消";
        }
        if (null != listener) {
            // The -12, -11 and -10 codes get a category prefix in front of the describeResponse
            // text; other codes keep their message, or a generic text if it is empty. The prefixes
            // are added only when a listener exists.
            switch (task.errorCode) {
                case -12:
                    task.errorMsg = "网络错误 CDN HEAD INFO: " + task.errorMsg;
                    break;
                case -11:
                    task.errorMsg = "文件读写错误 CDN HEAD INFO: " + task.errorMsg;
                    break;
                case -10:
                    task.errorMsg = "url错误 CDN HEAD INFO: " + task.errorMsg;
                    break;
                default:
                    if (TextUtils.isEmpty(task.errorMsg)) {
                        task.errorMsg = "下载失败";
                    }
                    break;
            }
            listener.onFinish(task);
        }
    }

    private void notifySuccess(SingleTask task) {
        if (null != listener)
            listener.onFinish(task);
    }

    private void notifyProgress() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (null != listener)
            listener.onProgress(downloadedBytes);
    }

    /**
     * Builds a one-line summary: the status code (left out if reading it throws), the Via header
     * (the text "null" when absent, as StringBuilder appends it), and Location for 301 or 302.
     */
    private String describeResponse(HttpURLConnection conn) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (conn == null) {
            return "HttpResponse is empty!";
        }
        StringBuilder sb = new StringBuilder();
        int statusCode = 0;
        try {
            statusCode = conn.getResponseCode();
            sb.append(" statusCode-->" + statusCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sb.append(" Via-->");
        sb.append(conn.getHeaderField("Via"));

        if (301==statusCode||302==statusCode) {
            sb.append(" Location-->").append(conn.getHeaderField("Location"));
        }
        return sb.toString();
    }

}
