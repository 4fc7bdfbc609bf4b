/*
 * Previews files by splitting a file name into base name and extension, then handing every
 * argument to a PreviewFileTask that runs on the shared ThreadPool executor. Both preview methods
 * return at once, and the callback is handed to the task. Construction needs the application to be
 * set in CunAppContext already.
 */
package com.taobao.cun.bundle.foundation.media;

import android.content.Context;
import android.content.res.Resources;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.callback.PreviewFileResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.task.PreviewFileTask;
import com.taobao.cun.network.ThreadPool;

import java.util.concurrent.ExecutorService;

public final class FileMediaServiceImpl implements FileMediaService {
    private final ExecutorService executor;
    private final Context appContext;
    private final Resources resources;

    public FileMediaServiceImpl() {
        executor = ThreadPool.getInstance().getExecutor();
        appContext = CunAppContext.getApplication();
        // Without an application the service cannot be built, so creating it before CunAppContext
        // is set fails here.
        if (null == appContext)
            throw new IllegalStateException("Plz init application in CunAppContext first!");
        resources = appContext.getResources();
    }

    @Override
    public void previewFile(final Context context, final String fileLink,
                            final String fileName, final String fileKey,
                            final FileIdType fileType, final long fileSize,
                            final PreviewFileResultCallback callback) {
        final String fileExtName;
        final String fileSubName;
        // Splits at the last dot. "report.v2.pdf" gives base "report.v2" and extension "pdf",
        // "README" gives extension "", and ".bashrc" gives base "". A null fileName throws here.
        final int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex == -1) {
            fileExtName = "";
            fileSubName = fileName;
        } else {
            fileSubName = fileName.substring(0, dotIndex);
            fileExtName = fileName.substring(dotIndex + 1);
        }
        previewFileInSubDir(context, fileLink, fileSubName, fileExtName,
                fileKey, fileType, fileSize, callback);
    }

    @Override
    public void previewFileInSubDir(final Context context,
                                    final String fileLink, final String fileName,
                                    final String fileExtName, final String fileKey,
                                    final FileIdType fileType, final long fileSize,
                                    final PreviewFileResultCallback callback) {
        // A null type falls back to FileIdType.GENERAL, so the task always receives a type.
        final FileIdType tmpType = null == fileType ? FileIdType.GENERAL : fileType;
        final PreviewFileTask mTask = new PreviewFileTask(context, fileLink, fileName,
                fileExtName, fileKey, tmpType, fileSize, callback);
        executor.submit(mTask);
    }

}
