package com.taobao.phenix.animate;

import com.taobao.phenix.common.NdkCore;
import com.taobao.phenix.common.UnitedLog;

import java.nio.ByteBuffer;

public class GifImage implements AnimatedImage {

    /**
     * Loading is attempted at most once per process. After one failure it is not retried, and
     * every later createFromBytes returns null.
     */
    private volatile static boolean libraryAttempted;
    private volatile static boolean libraryLoaded;

    @Override
    public AnimatedImageFrame getFrame(int i) {
        return getGifFrame(i);
    }

    private static String getLibraryName() {
        // armeabi-v7a devices load "phxgif-v7a"; every other ABI loads "phxgif".
        String nativeLibName = "phxgif";
        String libABI = NdkCore.getCpuAbi();
        if ("armeabi-v7a".equals(libABI)) {
            nativeLibName += "-v7a";
        }
        return nativeLibName;
    }

    /**
     * Synchronized so that concurrent first calls load the library only once.
     */
    private static synchronized boolean loadNativeLibrary() {
        if (!libraryAttempted) {
            libraryAttempted = true;
            try {
                System.loadLibrary(getLibraryName());
                libraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                UnitedLog.d("JNI", "loadLibrary phxgif error=%s", e);
            }
        }
        return libraryLoaded;
    }

    /**
     * Returns null when the native library is unavailable, so callers must handle null.
     */
    public static GifImage createFromBytes(byte[] bytes) {
        if (!loadNativeLibrary()) {
            return null;
        }
        // The native decoder reads from direct memory, so the bytes are copied; 1,000 input bytes
        // need a 1,000-byte direct buffer.
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length);
        byteBuffer.put(bytes);
        // put leaves the position at the end, and rewind moves it back to 0 so decoding starts
        // from the first byte.
        byteBuffer.rewind();
        return nativeCreateFromDirectByteBuffer(byteBuffer);
    }

    /**
     * Creates a dynamic image from encoded bytes in direct memory.
     *
     * @param source the {@link ByteBuffer} containing the encoded bytes for the Dynamic image
     * @return the decoded dynamic image
     */
    private static native GifImage nativeCreateFromDirectByteBuffer(ByteBuffer source);

    @Override
    protected void finalize() {
        // Native image resources are released when this object is collected.
        nativeFinalize();
    }

    private native void nativeFinalize();

    /**
     * Disposes of the underlying native data for this animated GIF.
     */
    @Override
    public void dispose() {
        nativeDispose();
    }

    /**
     * Performs the native dispose.
     */
    private native void nativeDispose();

    /**
     * Returns the width for this animated GIF.
     */
    @Override
    public int getWidth() {
        return nativeGetWidth();
    }

    /**
     * Returns the height for this animated GIF.
     */
    @Override
    public int getHeight() {
        return nativeGetHeight();
    }



    /**
     * Returns to durations for all frames. After rendering of each frame,
     * the animation will wait approximately for that number of milliseconds
     * before rendering of the next frame.
     *
     * @return the duration of each frame in milliseconds
     */
    @Override
    public int[] getFrameDurations() {
        return nativeGetFrameDurations();
    }

    /**
     * Returns the loop count for this animated GIF. The loop count indicates how many times the
     * animated GIF should be rendered.
     *
     * @return the number of times the animation should loop >= 0 (0 = infinite)
     */
    @Override
    public int getLoopCount() {
        return nativeGetLoopCount();
    }

    private native int nativeGetWidth();

    private native int nativeGetHeight();

    private native int[] nativeGetFrameDurations();

    private native int nativeGetLoopCount();

    public GifFrame getGifFrame(int frameNumber) {
        GifFrame gifFrame = nativeGetFrame(frameNumber);
        // Stores the index so the frame info can report which frame it describes.
        gifFrame.setFrameIndex(frameNumber);
        return gifFrame;
    }

    private native GifFrame nativeGetFrame(int index);
}
