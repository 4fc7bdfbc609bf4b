/*
 * Writes a bitmap as a full-quality JPEG into the DCIM/Camera folder of external storage,
 * registers it with the media store, then broadcasts a media-scan request for the file. Missing
 * arguments, a write error or a media-store insert error each call onFailure and return early, and
 * onSuccess receives the written file only after all steps have run.
 */
package com.taobao.cun.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具类
 */
public class ImageHelper {
    /**
     * Callers may pass a null callback; every notification below checks for it first.
     */
    public interface ImageSaveCallback {
        void onSuccess(File file);

        void onFailure();
    }

    public static void saveImageToGallery(Context context, Bitmap bmp,
                                          ImageSaveCallback callback) {
        if (context == null || bmp == null) {
            Logger.logError("ImageHelper", "params is null");
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        String storePath = Environment.getExternalStorageDirectory()
                + "/DCIM/Camera";
        final File appDir = new File(storePath);
        if (!appDir.exists()) {
            Logger.logError("ImageHelper", "dir not exists");
            // mkdir creates only the final folder, not a missing DCIM parent; if it fails, opening
            // the stream below throws and the callback gets onFailure.
            appDir.mkdir();
        }
        // The millisecond timestamp keeps names apart between saves, giving names of the form
        // cunshare_<millis>.jpg.
        String fileName = "cunshare_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Closing here covers the case where compress or flush threw after the stream was
            // opened.
            IoUtil.closeQuietly(fos);
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        try {
            // Registers the file with the media store using fileName as its title; a failure here
            // still leaves the written file on disk.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            Logger.logException(e);
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        if (callback != null) {
            callback.onSuccess(file);
        }
    }
}
