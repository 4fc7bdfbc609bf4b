/*
 * Produces ashmem-backed bitmaps of a requested size by decoding a generated blank JPEG with
 * purgeable, input-shareable options. decodeAshmem borrows a scratch buffer from the shared
 * BytesPool, has EmptyJpegGenerator fill it, decodes it and hands the buffer back to the pool.
 * createBitmap adds a native pin through NdkCore when the native library is loaded. Both return
 * null when generation or decoding fails.
 */
package com.taobao.phenix.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pnf.dex2jar3;
import com.taobao.phenix.animate.NewBitmapFactory;
import com.taobao.phenix.bytes.BytesPool;
import com.taobao.phenix.common.NdkCore;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.intf.Phenix;

/**
 * 通过解码空的JPEG数据来创建ashmem bitmap
 */
public class AshmemBitmapFactory implements NewBitmapFactory {
    private static AshmemBitmapFactory instance;

    public static AshmemBitmapFactory getInstance() {
        if (instance == null) {
            instance = new AshmemBitmapFactory();
        }
        return instance;
    }

    public Bitmap decodeAshmem(int requestedWidth, int requestedHeight, Bitmap.Config config) {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapDecodeHelper.configureOptions(options, true, true); // to return ashmem bitmap

        // decode bitmap now
        BytesPool bytesPool = Phenix.instance().bytesPoolProvider().get();
        // When no pool is provided, a null buffer is passed to the generator.
        byte[] buffer = (bytesPool != null ? bytesPool.get(EmptyJpegGenerator.JPEG_SIZE) : null);
        byte[] data = EmptyJpegGenerator.generate(requestedWidth, requestedHeight, buffer);
        if (data != null) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, EmptyJpegGenerator.JPEG_SIZE, options);
        }
        // The pooled buffer is released on every path, including a failed generate or decode.
        if (bytesPool != null) {
            bytesPool.release(buffer);
        }
        if (bitmap != null) {
            // A decoded JPEG reports no alpha, so the flag is set explicitly to let the bitmap be
            // treated as possibly transparent.
            bitmap.setHasAlpha(true);
        }

        return bitmap;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        Bitmap bitmap;
        bitmap = decodeAshmem(width, height, config);
        if (bitmap != null) {
            try {
                if (NdkCore.isLoaded()) {
                    NdkCore.nativePinBitmap(bitmap);
                }
            } catch (Throwable throwable) {
                UnitedLog.error("Decoder", "AshmemBitmapFactory native pin bitmap error=%s", throwable);
            }
        }
        return bitmap;
    }
}
