/*
 * Classifies photo result-type flags and turns a cached image into a string an H5 page can load.
 * imageToDataUri first checks that the path names an existing regular file. On SDK 18 and below it
 * builds a content URI through buildFilePathUri. On newer SDKs it encodes a bitmap with
 * bitmapToBase64 and prefixes the result as a PNG data URI. The two masks are built once in the
 * static block and read by the type checks.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.enumeration.PhotoMimeTypeEnum;
import com.taobao.cun.bundle.foundation.media.provider.MediaProvider;
import com.taobao.cun.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Common Utilities <br>
 */
public class CommonUtils {

    /**
     * Mask combining FILEPATH and H5STRING; a type passes isFilePathType when it shares any set
     * bit with this mask.
     */
    private static final int filePathOrH5Mask;
    private static final int bitmapOrBase64Mask;

    static {
        filePathOrH5Mask = GetPhotoResultType.combine(GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING);
        bitmapOrBase64Mask = GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.BASE64);
    }

    /**
     * 看是否是FILEPATH 或 H5STRING 类型 <br>
     * 
     * @param photoType
     */
    public static boolean isFilePathType(int photoType) {
        // The two checks are not exclusive: a value that shares bits with both masks makes both
        // isFilePathType and isBitmapType return true.
        return (photoType & filePathOrH5Mask) != 0;
    }

    /**
     * 看是否是BITMAP 或 BASE64 类型 <br>
     * 
     * @param photoType
     */
    public static boolean isBitmapType(int photoType) {
        return (photoType & bitmapOrBase64Mask) != 0;
    }

    /**
     * Bitmap转为Base64字符串, 暂时默认压缩为PNG格式 <br>
     * 
     * @param source 图片来源(保证不回收)，如果为null，返回null
     */
    public static String bitmapToBase64(Bitmap source) {
        if (source == null) {
            return null;
        }

        String result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // PNG is lossless, so compress ignores the quality of 100; any exception leaves result
            // null, and the stream is closed either way.
            source.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] pngBytes = baos.toByteArray();
            result = Base64.encode(pngBytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SimpleMethodUtils.closeQuietly(baos);
        }
        return result;
    }

    /**
     * 将图片转化为可供H5使用的字符串 <br>
     * SDK 18及以下返回ContentProvider地址，否则返回PNG格式的Base64 DataUri <br>
     * 
     * @param cacheImagePath 图片绝对路径
     * @param source 图片来源，可能为null
     * @param mimeTypeEnum 存储格式, 当前未使用
     * @return 如果路径无效，返回null
     */
    public static String imageToDataUri(String cacheImagePath, Bitmap source, PhotoMimeTypeEnum mimeTypeEnum) {
        String result = null;
        if (!TextUtils.isEmpty(cacheImagePath)) {
            File file = new File(cacheImagePath);
            if (file != null && file.exists() && !file.isDirectory()) {
                // JELLY_BEAN_MR2 is API 18, so devices at or below it get a content URI that
                // points at the file instead of the encoded image.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    result = buildFilePathUri(file.getAbsolutePath());
                } else {
                    Bitmap bitmap;
                    // A recycled bitmap cannot be compressed, so the file is decoded again. If
                    // decoding fails, bitmap is null and the result stays null.
                    if (source == null || source.isRecycled()) {
                        bitmap = BitmapFactory.decodeFile(cacheImagePath);
                    } else {
                        bitmap = source;
                    }
                    String base64 = bitmapToBase64(bitmap);
                    // A null or empty encoding, for instance when decoding the file failed, leaves
                    // the result null instead of returning a bare data URI prefix.
                    if (!TextUtils.isEmpty(base64)) {
                        result = "data:image/png;base64," + base64;
                    }
                }
            }
        }
        return result;
    }

    private static String buildFilePathUri(String path) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT)
                .authority(MediaProvider.RAW_AUTHORITY)
                .appendEncodedPath("photo")
                .appendEncodedPath("h5sting")
                .appendEncodedPath("filepath")
                .appendQueryParameter("path", path);

        return builder.build().toString();
    }
}
