/*
 * Static helpers for cropping and scaling a Bitmap and for encoding one to a byte array.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片工具类<br/>
 */
public class BitmapUtil {

    /**
     * 裁剪并缩放图片
     */
    public static Bitmap cropAndScale(Bitmap bitmap, int x, int y, int width, int height, float scale) {
        LogUtil.debug("resizing,"+" x="+x+",y="+y+",w="+width+",h="+height+ "scale="+scale);
        // The scale matrix is applied to the cropped region with filtering on, so a 200x100 crop
        // at scale 0.5 yields about 100x50; x, y, width and height must lie inside the source
        // bitmap.
        Matrix ma = new Matrix();
        ma.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, x, y, width, height, ma, true);
        return bitmap;
    }

    /**
     * 将bitmap转化为bytes
     *
     * @param bitmap
     * @param format
     * @param quality
     * @return byte[]
     */
    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Compresses into memory and returns the bytes; the stream is closed in finally even if
        // compress throws.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            bitmap.compress(format, quality, os);
            return os.toByteArray();
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
