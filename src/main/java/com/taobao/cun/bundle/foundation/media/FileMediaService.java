package com.taobao.cun.bundle.foundation.media;

import android.content.Context;

import com.taobao.cun.bundle.foundation.media.callback.PreviewFileResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;

/**
 * Previews a downloadable file, with the outcome reported through PreviewFileResultCallback.
 * previewFile takes a full name and splits off the extension. previewFileInSubDir takes the name
 * and extension separately.
 */
public interface FileMediaService {
    /**
     * api，预览文件
     *
     * @param context  上下文
     * @param fileLink 文件链接
     * @param fileName 文件名
     * @param fileKey  文件key
     * @param fileType 文件类型
     * @param fileSize 文件大小
     */
    void previewFile(final Context context, final String fileLink, final String fileName,
                     final String fileKey, final FileIdType fileType, final long fileSize,
                     final PreviewFileResultCallback callback);

    /**
     * api，预览文件
     *
     * @param context      上下文
     * @param fileLink     文件链接
     * @param fileName     文件名（不含扩展名）
     * @param fileExtName  文件扩展名
     * @param fileKey      文件key
     * @param fileType     文件类型
     * @param fileSize     文件大小
     */
    void previewFileInSubDir(final Context context, final String fileLink, final String fileName,
                             final String fileExtName, final String fileKey, final FileIdType fileType,
                             final long fileSize, final PreviewFileResultCallback callback);
}
