/*
 * Turns a raw bitmap buffer into a Base64 text feature code by handing it to a native routine from
 * the "PosterScanning" library. The library is loaded once when the class initializes, and a load
 * failure is only logged, so the class stays usable. If the library is missing, the native call
 * later fails, that error is caught, and the caller gets an empty string.
 */
package com.cyrarex.kaka.posterscanning;

import android.text.TextUtils;
import android.util.Base64;

import com.cyrarex.kakalib.util.KakaLibLog;

public final class KakaPosterScanningEngine {

    static {
        try {
            System.loadLibrary("PosterScanning");
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
            KakaLibLog.Logd("cm_", "failed to load static lib poster scanning");
        }

    }

    /**
     * 解析bitmap的存储区域获得海报特征码
     *
     * @param bitmapByte bitmap的存储区
     * @param width      bitmap的宽度
     * @param height     bitmap的高度
     * @return 海报特征码
     */
    public static String extractPosterFeature(byte[] bitmapByte, int width, int height) {
        // Null or zero-length input returns "" without touching the native code.
        if (bitmapByte == null || bitmapByte.length < 1) {
            return "";
        }
        long time = System.currentTimeMillis();
        // Output buffer the native routine fills; its return value says how many leading bytes are
        // valid.
        byte[] piclib = new byte[9216];
        String str = "";
        try {
            int len = imgTest(bitmapByte, width, height, piclib);
            // A negative length is treated as zero, which yields an empty array, an empty Base64
            // string and the failure log below.
            if (len < 0) {
                len = 0;
            }
            byte[] subPiclib = new byte[len];
            for (int i = 0; i < len; i++) {
                subPiclib[i] = piclib[i];
            }
            // With DEFAULT flags the text carries line breaks, e.g. 3 valid bytes give 4
            // characters plus a trailing newline.
            str = Base64.encodeToString(subPiclib, Base64.DEFAULT);
            time = System.currentTimeMillis() - time;
            if (!TextUtils.isEmpty(str) && str.length() > 0) {
                KakaLibLog.Logi("KakaPosterScanningEngine", "getPosterFeature解析海报特征码成功time=" + time + "----" + str);
            } else {
                KakaLibLog.Logi("KakaPosterScanningEngine", "getPosterFeature解析海报特征码失败，time" + time);
            }
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
            KakaLibLog.Logd("cm_", "failed to load static lib poster scanning");
        }
        return str;
    }

    private native static int imgTest(byte[] input, int width, int height, byte[] piclib);
}
