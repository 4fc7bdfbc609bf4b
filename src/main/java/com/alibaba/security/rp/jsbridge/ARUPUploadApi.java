/*
 * Uploads a cached photo on behalf of a JavaScript bridge call and reports the outcome back to the
 * page. uploadPhoto reads photoId and photoType from the JSON parameters, looks up the photo's
 * local path and sign in RPPhotoCache, and hands an IUploaderTask plus an anonymous ITaskListener
 * to UploaderCreator. The task is also stored in RPUploadTaskCache under the photo id, and the
 * listener removes it again in onSuccess and onFailure. Results reach the page through the
 * inherited callbackContext, while progress is pushed as an "rpUploadProgress" event to the
 * inherited webView.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.track.RPEasyTrack;
import com.alibaba.security.rp.utils.RPPhotoCache;
import com.alibaba.security.rp.utils.RPUploadTaskCache;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Relies on RPJSApi for the callbackContext and webView fields that every result and progress
 * event goes through.
 */
public class ARUPUploadApi extends RPJSApi {
    /**
     * Log tag shared by this class and its anonymous listener, which reaches it through the class
     * name.
     */
    private static final String logTag = ARUPUploadApi.class.getSimpleName();

    @Override
    protected boolean uploadPhoto(String params) {
        // Either key may be absent, or the parameters may not parse, in which case photoId and
        // photoType both stay null.
        JSONObject jsonObject = JSON.parseObject(params);
        String photoId = null;
        if (jsonObject != null && jsonObject.containsKey("photoId")) {
            photoId = jsonObject.getString("photoId");
        }
        String photoType = null;
        if (jsonObject != null && jsonObject.containsKey("photoType")) {
            photoType = jsonObject.getString("photoType");
        }
        final String filePath = RPPhotoCache.getInstance().getPhotoPath(photoId);
        // With no cached path there is nothing to upload, so the error goes back through the
        // callback and false is returned without creating a task.
        if (filePath == null) {
            Log.e(logTag, "localFilePath null");
            WVResult wvResult = new WVResult();
            wvResult.addData("photoType", photoType);
            wvResult.addData("photoId", photoId);
            wvResult.addData("errorMsg", "");
            this.callbackContext.error(wvResult);
            return false;
        } else {
            String sign = RPPhotoCache.getInstance().getPhotoSign(photoId);
            // Read once here and captured by onProgress, which scales each progress value against
            // it.
            final long fileSize = getFileSize(new File(filePath));
            // Copies into final locals so that the anonymous task and listener classes can capture
            // them.
            final String finalPhotoId = photoId;
            final String finalPhotoType = photoType;
            final String finalSign = sign;
            // Describes the upload with a fixed biz type "rp_asset", file type "jpeg" and no meta
            // info; only the file path varies per call.
            IUploaderTask task = new IUploaderTask() {
                @Override
                public String getBizType() {
                    return "rp_asset";
                }

                @Override
                public String getFilePath() {
                    return filePath;
                }

                @Override
                public String getFileType() {
                    return "jpeg";
                }

                @Override
                public Map<String, String> getMetaInfo() {
                    return null;
                }
            };
            UploaderCreator.a().a(task, new ITaskListener() {
                @Override
                public void onWait(IUploaderTask task) {
                }

                @Override
                public void onStart(IUploaderTask task) {
                }

                @Override
                public void onSuccess(IUploaderTask task, ITaskResult itaskResult) {
                    // The task entry is dropped before the result is examined, so a success that
                    // lacks a usable remote name is still removed from the cache.
                    RPUploadTaskCache.getInstance().removeTask(finalPhotoId);
                    String remoteName = null;
                    Map<String, String> map = itaskResult.b();
                    Log.i(ARUPUploadApi.logTag, "ITaskResult:" + itaskResult.b());
                    // The "x-arup-biz-ret" entry holds JSON; the remote name is only built when it
                    // has both ossBucketName and ossObjectKey.
                    if (map != null && map.containsKey("x-arup-biz-ret")) {
                        JSONObject object = JSON.parseObject(map.get("x-arup-biz-ret"));
                        String bucketName = null;
                        if (object != null && object.containsKey("ossBucketName")) {
                            bucketName = object.getString("ossBucketName");
                        }

                        String objectKey = null;
                        if (object != null && object.containsKey("ossObjectKey")) {
                            objectKey = object.getString("ossObjectKey");
                        }

                        if (bucketName != null && objectKey != null) {
                            remoteName = "oss://" + bucketName + ":" + objectKey;
                        }
                    }

                    // A success without both bucket values is reported to the page as an error
                    // carrying the photo id and type.
                    if (remoteName == null) {
                        Log.e(ARUPUploadApi.logTag, "remoteName:" + remoteName);
                        WVResult wvResult = new WVResult();
                        wvResult.addData("photoType", finalPhotoType);
                        wvResult.addData("photoId", finalPhotoId);
                        wvResult.addData("errorMsg", "");
                        ARUPUploadApi.this.callbackContext.error(wvResult);
                    } else {
                        if (finalSign != null) {
                            String temp = "sign=" + finalSign;

                            try {
                                temp = URLEncoder.encode(temp, "UTF-8");
                            } catch (UnsupportedEncodingException encodingException) {
                                // UTF-8 is always supported; keep the unencoded value otherwise
                            }

                            remoteName = remoteName + "@" + temp;
                        }

                        // Built with a JSON object so that quotes in the values are escaped
                        JSONObject resultJson = new JSONObject(true);
                        // String.valueOf turns a missing photoType into the text "null" rather
                        // than omitting the key.
                        resultJson.put("photoType", String.valueOf(finalPhotoType));
                        resultJson.put("sourceUrl", remoteName);
                        String json = resultJson.toJSONString();
                        Log.i(ARUPUploadApi.logTag, "upload success,json:" + json);
                        ARUPUploadApi.this.callbackContext.success(json);
                    }
                }

                @Override
                public void onCancel(IUploaderTask task) {
                }

                @Override
                public void onFailure(IUploaderTask task, TaskError taskError) {
                    // Failure also clears the cached task, so a later call for the same photo id
                    // starts from an empty entry.
                    RPUploadTaskCache.getInstance().removeTask(finalPhotoId);
                    WVResult wvResult = new WVResult();
                    wvResult.addData("photoType", finalPhotoType);
                    wvResult.addData("photoId", finalPhotoId);
                    wvResult.addData("errorMsg", taskError.c);
                    // Tracks the failure with the error's a field while the page receives its c
                    // field as errorMsg.
                    RPEasyTrack.track("RPException", "RPUpload", "upload fail.", taskError.a, null, null);
                    ARUPUploadApi.this.callbackContext.error(wvResult);
                }

                @Override
                public void onPause(IUploaderTask task) {
                }

                @Override
                public void onResume(IUploaderTask task) {
                }

                @Override
                public void onProgress(IUploaderTask task, int progress) {
                    // The progress value is treated as a percentage of the file size; for example
                    // 40 of a 2000-byte file gives 800.0 bytes sent.
                    float totalSend = (float) progress / 100.0F * (float) fileSize;
                    WVResult wvResult = new WVResult();
                    wvResult.addData("totalBytesSent", String.valueOf(totalSend));
                    wvResult.addData("totalBytesExpectedToSend", String.valueOf(fileSize));
                    wvResult.setSuccess();
                    Log.i(ARUPUploadApi.logTag, "upload progress-totalByteSent:" + totalSend);
                    Log.i(ARUPUploadApi.logTag, "uplaod progress-totalByteExpectedToSend:" + fileSize);
                    // Progress goes out as a page event instead of through callbackContext, which
                    // receives only the final success or error.
                    WVStandardEventCenter.postNotificationToJS(ARUPUploadApi.this.webView, "rpUploadProgress", wvResult.toJsonString());
                }
            }, null);
            // Registered under the original photoId after the listener has been handed over.
            RPUploadTaskCache.getInstance().putTask(photoId, task);
            return true;
        }
    }

    /**
     * Returns 0 when the file does not exist or cannot be opened, so progress then reports 0 bytes
     * of 0.
     */
    private static long getFileSize(File file) {
        long size = 0L;
        if (file.exists()) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
                // Uses the bytes the freshly opened stream reports as readable as the file size.
                size = (long) fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released even if available() throws.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return size;
    }
}
