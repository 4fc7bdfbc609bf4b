/*
 * Loads the phxcore native library once, at class initialization, and declares its native methods.
 * If loading fails, the error is printed and loaded stays false; a native call then throws
 * UnsatisfiedLinkError, so check isLoaded first.
 */
package com.taobao.android.phenix.toolbox;

import android.graphics.Bitmap;

public class NdkCore {

    private static boolean loaded;

    static {
        try {
            System.loadLibrary("phxcore");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static native void nativePinBitmap(Bitmap bitmap) throws RuntimeException;

    public static native void nativePinBitmapWithAddr(Bitmap bitmap, long[] nativeAddress) throws Exception;

    public static native String nativeGetCpuAbi(String abi);


}
