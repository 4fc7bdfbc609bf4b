package com.taobao.tao.rate.sdk.protocol;

import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;

/**
 * Uploads the pictures of a rate and tells their state, keyed by the local path.
 */
public interface ImageService {

    boolean isImageUploading();

    void cancelUploading(String path);

    UploadImageInfo.UploadStatus getUploadingStatus(String path);

    String getErrMessage(String path);

    String getUploadedTFSKey(String path);

    void addImage(String fileId, String thumbnailUrl, String status);

    void uploadImage(String path);

    int getUploadingProgress(String path);

    String getFileId(String path);

    String getUploadedTFSPath(String path);
}
