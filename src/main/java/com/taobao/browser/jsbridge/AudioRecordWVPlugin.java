/*
 * JavaScript bridge for audio. check answers success at once, and record opens the recorder page,
 * whose result comes back through onActivityResult. upload sends a recording to the file upload
 * service and reports progress, finish and errors; deleteLocal removes a recording. Upload
 * listener events are posted as messages to a main-looper handler whose handleMessage answers the
 * stored callback. Uploads and deletes are limited to files in the folder of the last recording
 * returned, kept in the static sRecordPath shared by all instances.
 */
package com.taobao.browser.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.file.FileAccesser;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadAdapterListener2;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadTask;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioRecordWVPlugin extends WVApiPlugin implements Handler.Callback {
    private static final String TAG = "AudioRecorder";
    /**
     * 请求录音页面
     */
    private static final int REQUEST_RECORD_AUDIO = 1000;

    /**
     * Message codes for upload events: handleMessage maps finish to success, error to error, and
     * progress to an UPLOAD.PROGRESS event.
     */
    private static final int NOTIFY_FINISH = 3002;

    private static final int NOTIFY_ERROR = 3003;

    private static final int NOTIFY_PROGRESS = 3004;

    /**
     * Callback of the latest record or upload call; results of any pending record or upload go to
     * whichever call set it last.
     */
    private WVCallBackContext mCallback;

    /**
     * Recreated on every execute call, on the main looper with this plugin as its callback, so
     * upload messages run handleMessage on the main thread.
     */
    private Handler mHandler;

    /**
     * The last recording the recorder page returned; deleteLocal and upload take only files in its folder.
     */
    private static String sRecordPath;

    @Override public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        mHandler = new Handler(Looper.getMainLooper(), this);
        if ("check".equals(action)) {
            callbackContext.success();
        } else if ("record".equals(action)) {
            mCallback = callbackContext;
            record(callbackContext, params);
        } else if ("upload".equals(action)) {
            mCallback = callbackContext;
            upload(callbackContext, params);
        } else if ("deleteLocal".equals(action)) {
            deleteFile(callbackContext, params);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Succeeds only if the path lies in the recordings folder and the file is removed. Malformed
     * JSON, a missing path or an IOException from path resolution all end in error.
     */
    private void deleteFile(WVCallBackContext context, String param) {
        try {
            DeleteParam deleteParam = JSON.parseObject(param, DeleteParam.class);
            if (isRecording(deleteParam.filePath) && FileAccesser.deleteFile(deleteParam.filePath)) {
                context.success();
            } else {
                context.error();
            }
        } catch (Throwable e) {
            context.error();
        }
    }

    private void upload(WVCallBackContext context, String param) {
        try {
            UploadParam uploadParam = JSON.parseObject(param, UploadParam.class);
            // Paths outside the recordings folder, and any upload before a recording has been
            // returned, fail at once with RET_FAIL.
            if (!isRecording(uploadParam.filePath)) {
                context.error(WVResult.RET_FAIL);
                return;
            }
            FileUploadTask task = new FileUploadTask();
            task.setFilePath(uploadParam.filePath);
            // fileName becomes the biz code and scene the owner id; the owner nick comes from the
            // account service, and uploads are not resumable.
            task.setBizCode(uploadParam.fileName);
            task.setOwnerId(uploadParam.scene);
            task.setOwnerNick(BundlePlatform.getService(CommonAccountService.class).getNick());
            task.setResumable(false);
            task.setListener(new FileUploadAdapterListener2() {
                @Override public void onSuccess(String filePubId) {

                }

                @Override public void onUploadFinished(FileUploadTask task, String responseBodyStr) {
                    TaoLog.d("FileUpload", "Success:" + responseBodyStr);
                    Map<String, String> retData = new HashMap<>();
                    retData.put("url", responseBodyStr);
                    // Results are posted to mHandler as JSON strings so that handleMessage answers
                    // the callback on the main thread; the response body is passed back under url.
                    Message msg = Message.obtain(mHandler, NOTIFY_FINISH, JSON.toJSONString(retData));
                    msg.sendToTarget();
                }

                // Treated as failure: errCode is sent back as reason in a NOTIFY_ERROR message.
                @Override public void onComplete(String errCode, String errDesc, String filePath) {
                    TaoLog.e("FileUpload", "Failed:" + errCode + ":" + errDesc + ":" + filePath);
                    Map<String, String> retData = new HashMap<>();
                    retData.put("reason", errCode);
                    Message msg = Message.obtain(mHandler, NOTIFY_ERROR, JSON.toJSONString(retData));
                    msg.sendToTarget();
                }

                @Override public void onStart() {
                    TaoLog.d("FileUpload", "Started");
                }

                @Override public void onProgress(int progress) {
                    TaoLog.d("FileUpload", "Progress:" + progress);
                    Map<String, Integer> retData = new HashMap<>();
                    retData.put("progress", progress);
                    Message msg = Message.obtain(mHandler, NOTIFY_PROGRESS, JSON.toJSONString(retData));
                    msg.sendToTarget();
                }
            });
            BundlePlatform.getService(ApiService.class).uploadFile(task);
        } catch (Throwable e) {
            TaoLog.e("Audio Record Upload failed", e.getMessage());
            context.error(WVResult.RET_FAIL);
        }
    }

    private static boolean isRecording(String path) throws IOException {
        // Compares canonical paths against the parent folder of sRecordPath plus a separator. With
        // sRecordPath /data/rec/a.amr, /data/rec/b.amr passes, /data/recx/b.amr fails on the
        // separator, and /data/rec/../x.amr resolves to /data/x.amr and fails. Returns false until
        // a recording path has been stored.
        return path != null && sRecordPath != null && new File(path).getCanonicalPath()
                .startsWith(new File(sRecordPath).getCanonicalFile().getParent() + File.separator);
    }

    private void record(WVCallBackContext callbackContext, String param) {
        // If this chain returns false, the call fails with RET_NO_METHOD; otherwise the outcome
        // arrives in onActivityResult under REQUEST_RECORD_AUDIO.
        if (!Nav.a(mContext).b(REQUEST_RECORD_AUDIO)
                .a(Uri.parse("storeapp://nav.example/n/audiorecorder"))) {
            callbackContext.error(WVResult.RET_NO_METHOD);
        }
    }

    @Override public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case NOTIFY_FINISH:
                // A finish message without a body sends nothing to the callback.
                if (msg.obj != null) {
                    if (TaoLog.getLogStatus()) {
                        TaoLog.d(TAG, "upload file success, retString: " + msg.obj);
                    }
                    mCallback.success((String) msg.obj);
                }
                break;
            case NOTIFY_ERROR:
                mCallback.error((String) msg.obj);
                break;
            case NOTIFY_PROGRESS:
                mCallback.fireEvent("UPLOAD.PROGRESS", (String) msg.obj);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (TaoLog.getLogStatus()) {
            TaoLog.d(TAG, "Audio callback, requestCode: " + requestCode + ";resultCode: " + resultCode);
        }

        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                if (resultCode == Activity.RESULT_OK) {
                    Map<String, Object> data = new HashMap<>();
                    String path = intent.getStringExtra("path");
                    // A result without a path keeps the previous sRecordPath, so the previously
                    // allowed folder stays in effect.
                    if (path != null) {
                        sRecordPath = path;
                    }
                    // The page's fields pass through as JSON: success defaults to false and time
                    // to 0, while path and reason may be null.
                    data.put("success", intent.getBooleanExtra("success", false));
                    data.put("path", path);
                    data.put("reason", intent.getStringExtra("reason"));
                    data.put("time", intent.getLongExtra("time", 0L));
                    mCallback.success(JSON.toJSONString(data));
                } else {
                    TaoLog.w(TAG, "call record audio fail. resultCode: " + resultCode);
                    Map<String, Object> data = new HashMap<>();
                    // A cancelled or failed page may return no intent; reason then becomes CANCEL.
                    if (intent != null) {
                        data.put("reason", intent.getStringExtra("reason"));
                    } else {
                        data.put("reason", "CANCEL");
                    }
                    mCallback.error(JSON.toJSONString(data));
                }
                break;
            default:
                break;
        }
    }

    public static class UploadParam {
        public String filePath;
        public String fileName;
        public String scene;
    }

    public static class DeleteParam {
        public String filePath;
    }
}
