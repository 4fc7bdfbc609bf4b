/*
 * Callback for uploading photos. It reports the total byte count at the start, then progress as a
 * percent and in bytes, and errors with a currentFile number. At the end it reports either full
 * success or partial success, where partial success splits the results into success and error
 * lists next to the selected UploadPhotoBean list.
 */
package com.taobao.cun.bundle.foundation.media.callback;

import com.taobao.cun.bundle.foundation.media.bean.UploadPhotoBean;

import java.util.List;

public interface UploadPhotoResultCallback {
    void onStart(int totalBytes);

    void onProgress(int percent, int uploadedBytes, int totalBytes);

    void onError(String errCode, int currentFile, String errMsg);

    void onSuccess(List<UploadPhotoBean> selectedPhotoUris, List<String> uploadPhotoResults);

    void onPartialSuccess(List<UploadPhotoBean> selectedPhotoUris, List<String> uploadPhotoSuccess, List<String> uploadPhotoError);
}
