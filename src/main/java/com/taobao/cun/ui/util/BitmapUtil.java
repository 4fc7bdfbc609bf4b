package com.taobao.cun.ui.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.cun.util.ImageHelper;

import java.io.File;

/**
 * Bitmap helpers for the ui widgets.
 */
public class BitmapUtil {

    public interface OnBitmapSaveCallback {
        /** The saved file, or null when the image could not be saved. Called on the worker thread. */
        void onSaved(File path);
    }

    /** Saves the bitmap to the gallery on a worker thread, then tells the callback. */
    public static void saveImageAsync(final Context context, final Bitmap bitmap,
                                      final OnBitmapSaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageHelper.saveImageToGallery(context, bitmap, new ImageHelper.ImageSaveCallback() {
                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            callback.onSaved(file);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (callback != null) {
                            callback.onSaved(null);
                        }
                    }
                });
            }
        }, "BitmapUtil").start();
    }
}
