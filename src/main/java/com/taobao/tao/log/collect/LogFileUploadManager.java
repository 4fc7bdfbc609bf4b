package com.taobao.tao.log.collect;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogCommandPareser;
import com.taobao.tao.log.TLogResponseUtils;
import com.taobao.tao.log.file.LogCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * The queue of log files to upload, one at a time through LogFileUploader: the files that the log
 * server's upload command names, and those that TLogInitializer finds left in its preferences.
 */
public class LogFileUploadManager {

    private static final String TAG = "TLog.LogFileUploadManager";
    private static LogFileUploadManager instance;

    private final List<String> mFiles = new ArrayList<String>();
    private UploadFileInfo mCurrentUpload;
    private boolean mUploading;
    private Map<String, String> mReportParams;
    private JSONObject mExtData;
    private String mType;

    private LogFileUploadManager() {
    }

    public static synchronized LogFileUploadManager getInstances(Context context) {
        if (instance == null) {
            instance = new LogFileUploadManager();
        }
        return instance;
    }

    /** LogFileUploader's methods are static, so the queue needs no instance of it. */
    public void setLogFileUploader(LogFileUploader uploader) {
    }

    public synchronized boolean isUploading() {
        return mUploading;
    }

    public synchronized void addFiles(List<String> files) {
        mFiles.addAll(files);
    }

    public synchronized void addFile(String file) {
        mFiles.add(file);
    }

    public synchronized int getUploadTaskCount() {
        return mFiles.size();
    }

    /** Who ordered the upload (userId, serviceId, serialNumber, taskId). */
    public void setReportParams(Map<String, String> params) {
        mReportParams = params;
    }

    public void setExtData(JSONObject extData) {
        mExtData = extData;
    }

    public void setType(String type) {
        mType = type;
    }

    public synchronized void startUpload() {
        if (!mUploading) {
            mUploading = true;
            uploadNext();
        }
    }

    /** Stops the current upload and puts its file back at the end of the queue. */
    public synchronized void cancelUploadTask() {
        if (mCurrentUpload != null) {
            LogFileUploader.removeUploadTask(mCurrentUpload);
            mFiles.remove(mCurrentUpload.getFilePath());
            mFiles.add(mCurrentUpload.getFilePath());
            mCurrentUpload = null;
        }
        mUploading = false;
    }

    /**
     * The file being written was renamed so that it can be uploaded; its new name joins the
     * front of the queue.
     */
    public synchronized void renameFileNotification(boolean renamed, String fileName) {
        if (renamed) {
            mFiles.add(0, fileName);
        }
        if (mUploading && mCurrentUpload == null) {
            uploadNext();
        }
    }

    private synchronized void uploadNext() {
        while (!mFiles.isEmpty()) {
            final String fileName = mFiles.get(0);
            File file = new File(fileName);
            if (file.getName().equals(LogCache.getInstance().getCurrentFileName())) {
                // The file in use is renamed first; renameFileNotification goes on.
                mFiles.remove(0);
                LogCache.getInstance().renameLogFile();
                return;
            } else if (file.length() == 0) {
                mFiles.remove(0);
                file.delete();
            } else {
                mCurrentUpload = LogFileUploader.uploadFile(fileName, new FileUploadBaseListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFinish(String url) {
                    }

                    @Override
                    public void onFinish(UploadFileInfo fileInfo, String url) {
                        synchronized (LogFileUploadManager.this) {
                            Log.i(TAG, "uploaded " + fileName + " as " + mType + " for " + mReportParams + ", " + mExtData);
                            if (mReportParams != null) {
                                // tells the log server where the file now is
                                JSONObject payload = new JSONObject();
                                payload.put("fileName", new File(fileName).getName());
                                payload.put("url", url);
                                TLogResponseUtils.sendResponse(TLogCommandPareser.UPLOAD_LOG_RES, "", "0", mReportParams, true, payload);
                            }
                            mFiles.remove(fileName);
                            mCurrentUpload = null;
                            uploadNext();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        onError(null, errorCode, errorMsg);
                    }

                    @Override
                    public void onError(String errorType, String errorCode, String errorMsg) {
                        synchronized (LogFileUploadManager.this) {
                            Log.w(TAG, "upload of " + fileName + " failed: " + errorCode + " " + errorMsg);
                            mCurrentUpload = null;
                            mUploading = false;
                        }
                    }
                });
                return;
            }
        }
        mUploading = false;
    }
}
