/*
 * Opens a remote file for preview. run checks the link, name and extension, derives the MIME type,
 * and then takes one of two paths. Photo types go to the photo media service; anything else is
 * looked up in a compressed, non-persistent storage area and in a Preview media folder, and is
 * downloaded only if both miss. HttpDownloadTask reports back through the Callback methods, and
 * each of them posts to the main handler, so the result callback and file opening run on the main
 * thread. The MIME type set in run is shared state that openFile uses later.
 */
package com.taobao.cun.bundle.foundation.media.task;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.callback.PreviewFileResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.enumeration.MediaType;
import com.taobao.cun.bundle.foundation.media.loader.HttpDownloadTask;
import com.taobao.cun.bundle.foundation.media.utils.FileUtils;
import com.taobao.cun.bundle.foundation.media.utils.MIMETypeUtils;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;
import com.taobao.cun.bundle.foundation.media.wrapper.CancelableWrapper;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.network.ThreadPool;

import java.io.File;
import java.lang.ref.SoftReference;

public class PreviewFileTask implements Runnable, HttpDownloadTask.Callback {

    /**
     * Held softly; every use checks for null and skips its action once the context is gone.
     */
    private final SoftReference<Context> contextRef;

    /**
     * Taken up front from the context, so error messages can still be resolved after the soft
     * reference is cleared.
     */
    private final Resources resources;

    private final String fileLink;

    private final String fileName;

    /**
     * Normalized in the constructor; run rejects the task if it ends up empty.
     */
    private final String fileExtension;

    private final String fileKey;

    private final FileIdType fileIdType;

    /**
     * Passed to the download task as the size it should expect.
     */
    private long expectedSize;

    private final PreviewFileResultCallback resultCallback;

    /**
     * Set only when a download is actually submitted; onStart wraps it as the cancel handle.
     */
    private HttpDownloadTask downloadTask;

    private final IExFileStorage fileStorage;

    /**
     * Wildcard until run replaces it with the type derived from the extension; openFile passes it
     * on when opening.
     */
    private String mimeType = "*/*";

    private final PhotoMediaService photoMediaService;

    private final Handler mainHandler;

    public PreviewFileTask(Context context, String fileLink, String fileName, String fileExtension,
                           String fileKey, FileIdType fileIdType, long expectedSize, PreviewFileResultCallback callback) {
        this.photoMediaService = BundlePlatform.getService(PhotoMediaService.class);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.contextRef = new SoftReference<>(context);
        // The context must be non-null here, since getResources is called on it directly.
        this.resources = context.getResources();
        this.fileLink = fileLink;
        this.fileName = fileName;
        this.fileExtension = MIMETypeUtils.normalizeExtension(fileExtension);
        this.fileKey = fileKey;
        this.fileIdType = fileIdType;
        this.expectedSize = expectedSize;
        this.resultCallback = callback;

        StorageService storageService = BundlePlatform.getService(StorageService.class);
        StorageOption.Builder optionBuilder = new StorageOption.Builder();
        // Plain, compressed, non-persistent area named PreviewFile, sized between 20 MB and 100
        // MB. It is the cache checked before downloading and is also handed to the download task.
        optionBuilder.setEncrypted(false)
                .setCompressed(true)
                .setPersistent(false)
                .setName("PreviewFile")
                .setMinSize(20 * 1024 * 1024L) //20M
                .setMaxSize(100 * 1024 * 1024L); //100M
        fileStorage = storageService.getExFileStorage(optionBuilder.build());
    }

    @Override
    public void run() {
        // check fileLink
        if (TextUtils.isEmpty(fileLink)) {
            // Code 1001 covers every input failure: an empty link, a missing name or extension,
            // and an unknown type.
            reportErrorResource(1001, R.string.cun_media_previewfile_invalid_filelink);
            return;
        }

        // check fileName and fileExtension
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileExtension)) {
            reportErrorResource(1001, R.string.cun_media_previewfile_invalid_filename);
            return;
        }

        // check file type
        String extension = TextUtils.isEmpty(fileExtension) ? "" : "." + fileExtension;
        mimeType = MIMETypeUtils.getMimeTypeFromExtension(extension);
        if (TextUtils.isEmpty(mimeType)) {
            reportErrorResource(1001, R.string.cun_media_previewfile_invalid_filetype);
            return;
        }

        // try use photo service
        if (MIMETypeUtils.isPhotoMimeType(mimeType)) {
            previewWithService();
            return;
        }

        // prepare download task
        downloadAndPreview();
    }

    /**
     * Posted to the main thread; if the context has been reclaimed by then, nothing happens and no
     * result callback fires.
     */
    private void previewWithService() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context != null) {

                    // change fileLink to photoLink
                    String photoLink = fileLink;
                    // Adds the file id type and key to the link, so the photo service receives
                    // them.
                    photoLink = Assist.appendCustomKeyAndFileType(photoLink, fileIdType, fileKey);

                    // use photo service to show the photo
                    photoMediaService.previewPhoto(context, photoLink);
                }
            }
        });
    }

    /**
     * Checks two places before downloading: the preview storage area, then a file of the same name
     * in the Preview media folder. The download is submitted to the shared thread pool only when
     * both miss.
     */
    private void downloadAndPreview() {
        // check the cache
        if (fileStorage.createFile(fileName, null, fileExtension)) {
            String path = fileStorage.readString(fileName, null, fileExtension);
            if (!TextUtils.isEmpty(path)) {
                final File cached = new File(path);
                if (cached.exists() && cached.isFile()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            openFile(cached.getAbsolutePath());
                        }
                    });
                    return;
                }
            }
        }

        // covert to local file
        File mediaDir = StorageUtils.getMediaFileChecked(CunAppContext.getApplication(), MediaType.FILE, "Preview", false);
        if (mediaDir == null) {
            reportErrorResource(1002, R.string.cun_media_sdcard_not_mount);
            return;
        }

        // For example, name "report" with extension "pdf" gives "report.pdf" inside the Preview
        // folder.
        final String fileNameWithExt = fileName + "." + fileExtension;
        final File target = new File(mediaDir, fileNameWithExt);
        if (target.exists() && target.isFile()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    openFile(target.getAbsolutePath());
                }
            });
        } else {
            String tempName = fileName + ".tmp";
            downloadTask = new HttpDownloadTask(fileLink, fileKey, fileIdType,
                    fileStorage, fileName, fileExtension, expectedSize, this);

            // The download runs on the shared executor, not on this task's thread; progress and
            // outcome come back through the Callback methods below.
            ThreadPool.getInstance().getExecutor().submit(downloadTask);
        }
    }

    @Override
    public void onStart() {
        // Hands the caller a cancel handle for the running download, posted to the main thread.
        if (resultCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onReady(new PreviewFileCancelableWrapper(downloadTask));
                }
            });
        }
    }

    @Override
    public void onProgress(final long current, final long total) {
        if (resultCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onProgress(current, total);
                }
            });
        }
    }

    @Override
    public void onComplete(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    // The result callback's onStart is called at the end of every download,
                    // whether it succeeded, failed or was cancelled, before the outcome is acted
                    // on.
                    resultCallback.onStart();
                }
                openFile(file.getAbsolutePath());
            }
        });
    }

    @Override
    public void onError(final int errorCode, final String message) {
        // Unlike a successful download, an error is dropped entirely when there is no result
        // callback.
        if (resultCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onStart();
                    resultCallback.onError(errorCode, message);
                }
            });
        }
    }

    @Override
    public void onCancelled() {
        if (resultCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onStart();
                    // Cancellation is reported as error code 1003 with a localized message.
                    resultCallback.onError(1003,
                            PreviewFileTask.this.resources.getString(R.string.cun_media_previewfile_canceled));
                }
            });
        }
    }

    /**
     * Tries the typed open first and falls back to the untyped open only if that returns false; it
     * does nothing once the context is reclaimed.
     */
    private void openFile(String filePath) {
        Context context = contextRef.get();
        if (context != null && !FileUtils.openFileWithType(context, filePath, mimeType)) {
            FileUtils.openFile(context, filePath);
        }
    }

    /**
     * Resolves the message from the resources captured in the constructor, so it still works after
     * the context is gone.
     */
    private void reportErrorResource(final int errorCode, final int resourceId) {
        reportError(errorCode, this.resources.getString(resourceId));
    }

    /**
     * Input and storage errors go straight to onError, without the onStart call that download
     * outcomes make first.
     */
    private void reportError(final int errorCode, final String errorMessage) {
        if (resultCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onError(errorCode, errorMessage);
                }
            });
        }
    }

    /**
     * Cancel handle given to the caller through onReady; cancel is forwarded to the download task.
     */
    static class PreviewFileCancelableWrapper implements CancelableWrapper {

        private final HttpDownloadTask downloadTask;

        private PreviewFileCancelableWrapper(HttpDownloadTask task) {
            this.downloadTask = task;
        }

        @Override
        public void cancel() {
            this.downloadTask.cancel();
        }
    }

}
