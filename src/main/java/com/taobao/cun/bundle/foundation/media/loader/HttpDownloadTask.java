/*
 * Downloads one URL into file storage on the thread that runs it, and reports start, progress,
 * completion, errors and cancellation through a Callback. It clears the target and a temporary
 * entry, then opens the connection. Any non-200 response goes to the globally registered
 * response-code processor, which may take over. Otherwise the body is streamed into the temporary
 * entry and the byte count is checked before the stored file is passed to onComplete. The volatile
 * cancelled flag lets cancel() from another thread be seen between chunks. Failures report codes
 * 1010 for a bad URL, 1011 for network, and 1012 or 1013 for storage or incomplete files.
 */
package com.taobao.cun.bundle.foundation.media.loader;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.internal.ResponseCodeProcessorNotification;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.processor.AbsResponseCodeProcessor;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloadTask implements ResponseCodeProcessorNotification, Runnable {

    private static final String TAG = HttpDownloadTask.class.getSimpleName();

    private final Callback callback;
    /**
     * Read once when the task is built, so a processor registered later does not apply to this
     * task; it may be null.
     */
    private final AbsResponseCodeProcessor responseCodeProcessor = MediaGlobalManager.getInstance().getResponseCodeProcessor();

    private String url;
    private final String fileId;
    private final FileIdType fileIdType;
    private final IExFileStorage fileStorage;
    private final String bucket;
    private final String fileName;
    /**
     * Expected size in bytes; zero or less means unknown, and run() then replaces it with the
     * server's Content-Length.
     */
    private long totalLength;
    private volatile boolean cancelled = false;
    /**
     * When false, onStart is skipped and any non-200 response fails with 1011 instead of reaching
     * the processor.
     */
    private volatile boolean processorEnabled = true;

    public HttpDownloadTask(String url, String fileId, FileIdType fileIdType, IExFileStorage fileStorage, String bucket, String fileName, long totalLength, Callback callback) {
        this.url = url;
        this.fileId = fileId;
        this.fileIdType = fileIdType;
        this.fileStorage = fileStorage;
        this.bucket = bucket;
        this.fileName = fileName;
        this.totalLength = totalLength;
        this.callback = callback;
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        InputStream inputStream = null;

        if(processorEnabled){
            callback.onStart();
        }
        // 清理下旧文件
        fileStorage.deleteFile(bucket, null, fileName);
        fileStorage.deleteFile(bucket, null, "tmp");

        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onError(1010, "URL地址非法");
            return;
        }
        // Checked once before any network work, so a cancel at this point reports onCancelled and
        // opens no connection.
        if (checkCancelled()) {
            return;
        }

        try {
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.connect();
            final int responseCode = connection.getResponseCode();
            Log.d(TAG, "ResponseCode-->" + responseCode);
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // 网络异常都在这里处理
                if (!processorEnabled || responseCodeProcessor == null) {
                    callback.onError(1011, "网络异常");
                    return;
                }
                // 处理器已接管该响应码时不再继续下载
                if (responseCodeProcessor.handleResponseCode(responseCode, fileIdType, fileId, this)) {
                    return;
                }
            }

            // getContentLength returns -1 when the length is unknown. The download is then
            // accepted with whatever byte count the stream delivers.
            if (totalLength <= 0) {// 通过服务器返回获取文件总大小
                totalLength = connection.getContentLength();
            }

            // Reached with a 200 response or with a non-200 code the processor declined; for codes
            // of 400 and above getInputStream throws IOException, which ends in the 1011 branch
            // below.
            inputStream = connection.getInputStream();
            // The body is written under the temporary name rather than under fileName.
            outputStream = fileStorage.openOutputStream(bucket, null, "tmp");
            if (outputStream == null) {
                callback.onError(1012, "存储异常");
                return;
            }
            // Reads up to 1024 bytes per pass, but read may return fewer, so downloadedLength sums
            // the actual counts; reads of 1024 then 476 give onProgress(1024, total) then
            // onProgress(1500, total).
            byte[] buffer = new byte[1024];
            int read;
            long downloadedLength = 0;
            while((read = inputStream.read(buffer)) != -1){
                downloadedLength += read;
                outputStream.write(buffer, 0, read);
                // Cancellation is checked after each chunk is written and before its progress
                // report; the finally block still closes both streams.
                if (checkCancelled()) {
                    return;
                }
                callback.onProgress(downloadedLength, totalLength);
            }
            // Closed before the storage calls below touch the temporary entry.
            SimpleMethodUtils.closeQuietly(outputStream);
            fileStorage.clearDir(bucket, null, "tmp");

            // When the total is known, only an exact match counts as complete. For example, 2048
            // bytes read against a total of 2048 passes, and 2047 fails.
            if (totalLength <= 0 || downloadedLength == totalLength) {
                // Success needs three steps: writeString must succeed, readString must give a
                // non-empty path for fileName, and that path must name an existing regular file.
                if (fileStorage.writeString(bucket, null, "tmp", fileName)) {
                    String filePath = fileStorage.readString(bucket, null, fileName);
                    if (TextUtils.isEmpty(filePath)) {
                        callback.onError(1012, "存储异常");
                        return;
                    }
                    File downloadFile = new File(filePath);
                    if (downloadFile.exists() && downloadFile.isFile()) {
                        callback.onComplete(downloadFile);
                    } else {
                        callback.onError(1012, "存储异常");
                    }
                } else {
                    callback.onError(1013, "文件下载失败");
                }
            }else{
                // A size mismatch reuses code 1012, the same code as the storage failures above,
                // with the download-failed message.
                callback.onError(1012, "文件下载失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(1011, "网络异常");
        }finally {
            SimpleMethodUtils.closeQuietly(inputStream, outputStream);
        }
    }

    /**
     * Only sets the flag; the running thread sees it at its next check and calls onCancelled from
     * that thread.
     */
    public final void cancel() {
        cancelled = true;
    }

    /**
     * Calls onCancelled each time it finds the flag set, so callers return right after a true
     * result to avoid a second report.
     */
    private boolean checkCancelled() {
        if (cancelled) {
            callback.onCancelled();
        }

        return cancelled;
    }

    /**
     * Invoked on the thread running the task; run() calls at most one of onError, onComplete or
     * onCancelled, and none when the response-code processor takes over.
     */
    public interface Callback {

        void onStart();

        void onError(int errorCode, String errorMsg);

        void onProgress(long current, long total);

        void onComplete(File result);

        void onCancelled();

    }

}
