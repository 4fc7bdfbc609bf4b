/*
 * Tracks image uploads keyed by local file path: upload hands each file to the shared upload
 * manager with a listener bound to that path, the listener's callbacks update a per-path status
 * record, and each status change is announced by a local broadcast carrying the path. Two maps
 * share the key: one holds the in-flight task and loses the path once it finishes or fails, the
 * other keeps the status record until cancel or onDestroy, so the getters still report results
 * after a transfer ends. Receivers read the new state back through the getters.
 */
package com.taobao.tao.rate.net.mtop.upload;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.upload.DefaultFileUploadListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class ImageUploader {

    /**
     * Error codes passed to onError: 1 when the session has expired, 2 for any other failure,
     * including a finish with an empty remote path.
     */
    public static final int UPLOAD_ERR_NEED_LOGIN = 1;
    public static final int UPLOAD_ERR_NET = 2;

    /**
     * Holds only uploads still in flight; whether it is empty is what isImageUploading reports.
     */
    private Map<String, UploadFileInfo> mInternalFileMap = new HashMap<String, UploadFileInfo>();  //上传中的文件
    /**
     * Status records outlive the transfer and are dropped only by cancel or onDestroy.
     */
    private Map<String, UploadImageInfo> mImageMap = new HashMap<String, UploadImageInfo>();  //任务列表UI显示信息
    private Context mAppContext;

    public ImageUploader(Context context) {
        // Keeps the application context so the uploader does not hold on to an activity.
        mAppContext = context.getApplicationContext();
    }

    /**
     * Removes every in-flight task from the upload manager, then forgets all records, after which
     * the getters fall back to their defaults.
     */
    public void onDestroy() {
        for (UploadFileInfo info : mInternalFileMap.values()) {
            FileUploadMgr.getInstance().removeTask(info);
        }
        mInternalFileMap.clear();
        mImageMap.clear();
    }

    public boolean isImageUploading() {
        return !mInternalFileMap.isEmpty();
    }

    /**
     * Empty or null paths are ignored, and a path already in flight is not queued twice; a path
     * that failed or finished is no longer in flight, so calling again starts a fresh upload and
     * replaces its status record.
     */
    public void upload(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            if (!mInternalFileMap.containsKey(localPath)) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.setBizCode("trade_rate");
                uploadFileInfo.setFilePath(localPath);
                mInternalFileMap.put(localPath, uploadFileInfo);

                // The listener carries the path so its callbacks can find both records for this
                // file.
                FileUploadMgr.getInstance().addTask(uploadFileInfo, new UploadPicListener(localPath));
                UploadImageInfo uploadImageInfo = new UploadImageInfo(localPath);
                uploadImageInfo.uploadStatus = UploadImageInfo.UploadStatus.UPLOADING;
                mImageMap.put(localPath, uploadImageInfo);
            }
        }
    }

    /**
     * Stops the transfer if it is still in flight and drops the status record either way, so
     * getUploadStatus then returns UNKNOWN; no broadcast is sent.
     */
    public void cancel(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            UploadFileInfo fileInfo = mInternalFileMap.remove(localPath);
            if (fileInfo != null) {
                FileUploadMgr.getInstance().removeTask(fileInfo);
            }
            mImageMap.remove(localPath);
        }
    }

    /**
     * Nothing changes at start; the record is already UPLOADING from upload.
     */
    public void onStart(String localPath) {
    }

    /**
     * Takes the path out of the in-flight map even if cancel already dropped the status record;
     * the record is marked FAILED with the message, and a broadcast goes out, only when it still
     * exists. The error code is not stored.
     */
    public void onError(String localPath, int errCode, String errMessage) {
        mInternalFileMap.remove(localPath);
        UploadImageInfo uploadImageInfo = mImageMap.get(localPath);
        if (uploadImageInfo != null) {
            uploadImageInfo.uploadStatus = UploadImageInfo.UploadStatus.FAILED;
            uploadImageInfo.errMsg = errMessage;

            sendBroadCast(localPath);
        }

    }

    public void onFinish(String localPath, String tfsPath) {
        // An empty remote path counts as a network failure and goes through onError, so the record
        // becomes FAILED instead of UPLOADED.
        if (TextUtils.isEmpty(tfsPath)) {
            onError(localPath, UPLOAD_ERR_NET, "服务器上传失败，返回地址为空");
        } else {
            mInternalFileMap.remove(localPath);
            UploadImageInfo uploadImageInfo = mImageMap.get(localPath);
            if (uploadImageInfo != null) {
                uploadImageInfo.uploadStatus = UploadImageInfo.UploadStatus.UPLOADED;
                uploadImageInfo.uploadProgress = 100;
                uploadImageInfo.tfsPath = tfsPath;
                // Keeps the part after the last slash, e.g. a path ending in /ab/cd.jpg yields
                // cd.jpg; with no slash lastIndexOf gives -1 and the whole path is kept.
                uploadImageInfo.tfsKeyWithExt = tfsPath.substring(tfsPath.lastIndexOf("/") + 1);

                sendBroadCast(localPath);
            }
        }
    }

    /**
     * Progress updates the record without touching the in-flight map; each call broadcasts, so
     * receivers may see many events for one upload.
     */
    public void onProgress(String localPath, int uploadProgress) {
        UploadImageInfo uploadImageInfo = mImageMap.get(localPath);
        if (uploadImageInfo != null) {
            uploadImageInfo.uploadProgress = uploadProgress;

            sendBroadCast(localPath);
        }
    }

    /**
     * The intent carries only the path; receivers must call the getters to learn the new state.
     */
    public void sendBroadCast(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            Intent intent = new Intent("rate_uploadstatus_changed_action");
            intent.putExtra("rate_image_local_path", localPath);
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
        }
    }

    /**
     * Binds one local path to the upload manager's callbacks and forwards each to the outer method
     * of the same name, after the superclass's default handling.
     */
    class UploadPicListener extends DefaultFileUploadListener {
        private final String localPath;

        public UploadPicListener(String localPath) {
            this.localPath = localPath;
        }

        @Override
        public void onStart() {
            super.onStart();
            ImageUploader.this.onStart(localPath);
        }

        @Override
        public void onError(String code, String message, String tfsPath) {
            super.onError(code, message, tfsPath);

            int errCode;
            String errMessage;
            // The code is matched ignoring case; only a session expiry maps to the login error,
            // every other code maps to the network error, and the remote path passed here is not
            // used.
            if ("SESSION_EXPIRE_ERROR".equalsIgnoreCase(code)) {
                errCode = UPLOAD_ERR_NEED_LOGIN;
                errMessage = "登陆超时，请重新登录后再上传哦！";
            } else {
                errCode = UPLOAD_ERR_NET;
                errMessage = "图片上传失败";
            }
            ImageUploader.this.onError(localPath, errCode, errMessage);
        }

        @Override
        public void onFinish(UploadFileInfo uploadFileInfo, String tfsPath) {
            super.onFinish(uploadFileInfo, tfsPath);
            ImageUploader.this.onFinish(localPath, tfsPath);
        }

        @Override
        public void onProgress(int progress) {
            super.onProgress(progress);
            ImageUploader.this.onProgress(localPath, progress);
        }
    }

    /**
     * Each getter looks up the status record by path and returns a default when none exists: null
     * here and for the path and message, UNKNOWN for the status, 0 for progress.
     */
    public String getTFSKey(String localPath) {
        UploadImageInfo info = mImageMap.get(localPath);
        return info != null ? info.tfsKeyWithExt : null;
    }

    public String getTFSPath(String localPath) {
        UploadImageInfo info = mImageMap.get(localPath);
        return info != null ? info.tfsPath : null;
    }

    public UploadImageInfo.UploadStatus getUploadStatus(String localPath) {
        UploadImageInfo info = mImageMap.get(localPath);
        return info != null ? info.uploadStatus : UploadImageInfo.UploadStatus.UNKNOWN;
    }

    public int getUploadProgress(String localPath) {
        UploadImageInfo info = mImageMap.get(localPath);
        return info != null ? info.uploadProgress : 0;
    }

    public String getErrMessage(String localPath) {
        UploadImageInfo info = mImageMap.get(localPath);
        return info != null ? info.errMsg : null;
    }
}
