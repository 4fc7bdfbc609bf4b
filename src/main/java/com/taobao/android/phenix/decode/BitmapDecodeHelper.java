/*
 * Decodes encoded images into Bitmaps, using a native WebP library for WebP data and BitmapFactory
 * for other formats. It also chooses between purgeable bitmaps, whose pixels are pinned through
 * NdkCore, and ordinary heap bitmaps. When the class loads, it picks a native library by CPU ABI
 * and records whether WebP decoding is available. Each WebP path reads the image's features, gets
 * a target from createFillingBitmap, and then decodes either to the target's pinned pixel address
 * or into a byte array. All flags are static and shared by the whole process, so repeated failed
 * purgeable decodes turn purgeable decoding off for every later call.
 */
package com.taobao.android.phenix.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.MemoryFile;
import android.text.TextUtils;

import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.toolbox.NdkCore;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BitmapDecodeHelper {
    /**
     * Target of one WebP decode. When the bitmap's pixels are pinned, pixelsAddr is nonzero.
     * Otherwise pixels holds the bitmap's backing Java array, if reflection found one. When
     * neither is available, needsPixelCopy is set, so the decode goes to a temporary array that is
     * then copied into the bitmap.
     */
    public static class FillingBitmap {
        public Bitmap bitmap;
        /**
         * Zero means no pinned native address was obtained, and every decode branch tests for that
         * value.
         */
        public long pixelsAddr;
        public byte[] pixels;
        public boolean purgeable;
        public boolean needsPixelCopy;
    }

    /**
     * Counts decodes that succeeded only after the retry without purgeable memory. It is never
     * reset, and when it reaches 10, ashmemEnabled is cleared.
     */
    private static int dalvikFallbackCount;
    /**
     * Can become true without the native library, because init sets it on any SDK above 17.
     * webpLoaded reflects only the native test.
     */
    private static boolean webpSupported = false;
    private static boolean webpLoaded = false;
    /**
     * Starts true. decodeBitmap or decodeBitmapInternal can only set it to false, and nothing sets
     * it back.
     */
    private static boolean ashmemEnabled = true;
    /**
     * Filled lazily by getCpuAbi and then reused for the rest of the process.
     */
    private static String cpuAbi = null;

    static {
        // On UnsatisfiedLinkError, init(false) skips the native probe, so webpLoaded stays false
        // and webpSupported depends only on the SDK level. Other errors thrown while loading are
        // not caught.
        try {
            System.loadLibrary(getLibName());
            init(true);
        } catch (UnsatisfiedLinkError e) {
            init(false);
        }
    }

    /**
     * Prefers the ABI reported by NdkCore when its library is loaded. It falls back to
     * Build.CPU_ABI when that call fails with a link error or returns an empty or null string. The
     * result is cached after the first call.
     */
    private static String getCpuAbi() {
        if (cpuAbi == null) {
            try {
                if (NdkCore.isLoaded()) {
                    cpuAbi = NdkCore.nativeGetCpuAbi(Build.CPU_ABI);
                }
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(cpuAbi)) {
                cpuAbi = Build.CPU_ABI;
            }
        }

        return cpuAbi;
    }

    public static String getLibName() {
        // For example, the ABI "armeabi-v7a" loads "webp-v7a", and every other ABI loads "webp".
        return "armeabi-v7a".equals(getCpuAbi()) ? "webp-v7a" : "webp";
    }

    /**
     * The native probe runs only when needTest is true, and it must follow a successful
     * loadLibrary. Otherwise the native call itself would fail. For example, on SDK 19 with a
     * failed load, webpLoaded is false but webpSupported is true.
     */
    public static void init(boolean needTest) {
        if (needTest) {
            webpSupported = webpLoaded = nativeTestLibraryLoaded();
        }
        if (Build.VERSION.SDK_INT > 17) {
            webpSupported = true;
        }

        Logger.debug("PHENIX.ALL", "[DecodeHelper] cpu:%s load webp.so result:%s support webp:%s", getCpuAbi(), webpLoaded, webpSupported);
    }

    public static boolean isWebpLoaded() {
        return webpLoaded;
    }

    public static native boolean nativeTestLibraryLoaded();

    private static Field bufferField;

    /**
     * Looks up Bitmap's hidden mBuffer field by reflection and caches it. If the field is missing,
     * this returns false and bufferField stays null, so the lookup is tried again on the next
     * call.
     */
    private static boolean ensureBufferField() {
        if (bufferField == null) {
            try {
                bufferField = Bitmap.class.getDeclaredField("mBuffer");
                bufferField.setAccessible(true);
            } catch (NoSuchFieldException nsfe) {
                nsfe.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the Java array behind the bitmap's pixels. It returns null when the field is
     * missing, when the field holds null, or when reflection throws. createFillingBitmap uses this
     * to tell heap-backed pooled bitmaps from others.
     */
    public static byte[] getBitmapBuffer(Bitmap bitmap) {
        try {
            if (ensureBufferField()) {
                return (byte[]) bufferField.get(bitmap);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null without decoding when bytes is null or shorter than 20 bytes. It throws
     * WebPFormatException when the reported dimensions fail isValidWebpSize, and any exception
     * from the native calls propagates. purgeable is only a preference, because
     * createFillingBitmap may return a heap bitmap instead.
     */
    public static Bitmap decodeWebp(byte[] bytes, int offset, boolean purgeable) throws Exception {
        Bitmap bitmap = null;
        if (bytes != null && bytes.length >= 20) {
            int[] width = new int[1];
            int[] height = new int[1];
            int[] hasAlpha = new int[1];

            // The one-element width, height and hasAlpha arrays serve as out-parameters filled by
            // the native probe. hasAlpha equal to 1 selects the 4-byte ARGB path, and any other
            // value selects the 2-byte RGB path.
            nativeGetWebPFeatures(bytes, offset, width, height, hasAlpha);
            if (!isValidWebpSize(width[0], height[0], hasAlpha[0] == 1)) {
                throw new WebPFormatException();
            }

            FillingBitmap fillingBitmap = createFillingBitmap(width[0], height[0], hasAlpha[0] == 1, purgeable);
            if (fillingBitmap.needsPixelCopy) {
                // The temporary buffer size is bytes per pixel times the pixel count. For example,
                // a 100x50 opaque image gets 2*100*50 = 10000 bytes. isValidWebpSize has already
                // checked that this product fits in an int.
                fillingBitmap.pixels = new byte[(hasAlpha[0] == 1 ? 4 : 2) * width[0] * height[0]];
            }

            // Targets with a pinned native address are written through it and all others into
            // the byte array.
            if (hasAlpha[0] == 1 && fillingBitmap.pixelsAddr != 0) {
                nativeDecodeARGBWebPWithOutputAddr(bytes, offset, width, height, fillingBitmap.pixelsAddr);
            } else if (hasAlpha[0] == 1) {
                nativeDecodeARGBWebP(bytes, offset, width, height, fillingBitmap.pixels);
            } else if (fillingBitmap.pixelsAddr != 0) {
                nativeDecodeRGBWebPWithOutputAddr(bytes, offset, width, height, fillingBitmap.pixelsAddr);
            } else {
                nativeDecodeRGBWebP(bytes, offset, width, height, fillingBitmap.pixels);
            }

            // Needed only when the decode could write neither to a pinned address nor to the
            // bitmap's own backing array. Without this copy, the bitmap would keep its old or
            // empty pixels.
            if (fillingBitmap.needsPixelCopy) {
                fillingBitmap.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(fillingBitmap.pixels));
            }

            bitmap = fillingBitmap.bitmap;
        }

        return bitmap;
    }

    /**
     * Same flow as the byte-array version, but the encoded input is read from a native address and
     * length, such as a MemoryFile's mapping. It returns null when the address is 0 or the length
     * is under 20.
     */
    public static Bitmap decodeWebp(long bufferAddrss, int length, boolean purgeable) throws Exception {
        Bitmap bitmap = null;
        if (bufferAddrss != 0 && length >= 20) {
            int[] width = new int[1];
            int[] height = new int[1];
            int[] hasAlpha = new int[1];

            nativeGetWebPFeaturesWithInputAddr(bufferAddrss, length, width, height, hasAlpha);
            if (!isValidWebpSize(width[0], height[0], hasAlpha[0] == 1)) {
                throw new WebPFormatException();
            }

            FillingBitmap fillingBitmap = createFillingBitmap(width[0], height[0], hasAlpha[0] == 1, purgeable);
            if (fillingBitmap.needsPixelCopy) {
                fillingBitmap.pixels = new byte[(hasAlpha[0] == 1 ? 4 : 2) * width[0] * height[0]];
            }

            if (hasAlpha[0] == 1 && fillingBitmap.pixelsAddr != 0) {
                nativeDecodeARGBWebPWithInAndOutAddr(bufferAddrss, length, width, height, fillingBitmap.pixelsAddr);
            } else if (hasAlpha[0] == 1) {
                nativeDecodeARGBWebPWithInputAddr(bufferAddrss, length, width, height, fillingBitmap.pixels);
            } else if (fillingBitmap.pixelsAddr != 0) {
                nativeDecodeRGBWebPWithInAndOutAddr(bufferAddrss, length, width, height, fillingBitmap.pixelsAddr);
            } else {
                nativeDecodeRGBWebPWithInputAddr(bufferAddrss, length, width, height, fillingBitmap.pixels);
            }

            if (fillingBitmap.needsPixelCopy) {
                fillingBitmap.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(fillingBitmap.pixels));
            }

            bitmap = fillingBitmap.bitmap;
        }

        return bitmap;
    }

    /**
     * The size is computed as a long so a large product cannot wrap around. For example,
     * 40000x40000 with alpha gives 6.4e9, which is above Integer.MAX_VALUE, so it is rejected.
     * Zero or negative dimensions are also rejected.
     */
    private static boolean isValidWebpSize(int width, int height, boolean hasAlpha) {
        return width > 0 && height > 0
            && (long) (hasAlpha ? 4 : 2) * width * height <= Integer.MAX_VALUE;
    }

    /**
     * Pins the bitmap through NdkCore, which writes the pixel address into the one-element array.
     * It returns 0 for a null bitmap or when an Exception is thrown. Errors such as
     * UnsatisfiedLinkError are not caught here and propagate.
     */
    private static long getBitmapPixelsAddr(Bitmap bitmap) {
        long[] pixelsAddr = new long[1];
        pixelsAddr[0] = 0;
        if (bitmap != null) {
            try {
                NdkCore.nativePinBitmapWithAddr(bitmap, pixelsAddr);
            } catch (Exception exp) {
                Logger.error("PHENIX.ALL", "[DecodeHelper] native pin bitmap error:%s when getBitmapPixelsAddr", exp.getMessage());
            }
        }

        return pixelsAddr[0];
    }

    /**
     * Must run after the target's fields are final, because needsPixelCopy is derived from
     * pixelsAddr and pixels. A null target is returned unchanged.
     */
    private static FillingBitmap markAlpha(FillingBitmap fillingBitmap, boolean hasAlpha) {
        if (fillingBitmap != null) {
            fillingBitmap.bitmap.setHasAlpha(hasAlpha);
            fillingBitmap.needsPixelCopy = (fillingBitmap.pixelsAddr == 0 && fillingBitmap.pixels == null);
        }
        return fillingBitmap;
    }

    /**
     * Tries three sources in order. First, a pooled bitmap whose backing storage matches the
     * purgeable request. Second, for purgeable requests, a new purgeable bitmap made by decoding a
     * generated empty JPEG and then pinned. Third, a plain heap bitmap from createBitmap.
     */
    private static final FillingBitmap createFillingBitmap(int width, int height, boolean alpha, boolean purgeable) {
        FillingBitmap fillingBitmap = new FillingBitmap();

        // try to reuse a bitmap
        if (Phenix.instance().getBitmapPool() != null) {
            Bitmap reusable = Phenix.instance().getBitmapPool().get(width, height
                ,alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

            if (reusable != null) {
                Logger.debug("PHENIX.ALL", "[DecodeHelper] get reusable bitmap when createFillingBitmap w:%d h:%d alpha:%s", width, height, alpha);

                byte[] bytes = getBitmapBuffer(reusable);

                // The pooled bitmap is used only when its storage matches the request. For a
                // purgeable request it must have no Java array; for a heap request it must have
                // one. Otherwise the code goes on to build a new bitmap.
                if ((bytes == null && purgeable) || (bytes != null && !purgeable)) {
                    // the case reuse a ashmem bitmap or a dalvik bitmap
                    fillingBitmap.pixels = bytes;
                    fillingBitmap.bitmap = reusable;
                    fillingBitmap.purgeable = purgeable;
                    if (fillingBitmap.purgeable) {
                        // If pinning fails, pixelsAddr stays 0 and markAlpha sets needsPixelCopy.
                        // This return skips the later zero-address check, so the pooled bitmap is
                        // still used.
                        fillingBitmap.pixelsAddr = getBitmapPixelsAddr(fillingBitmap.bitmap);
                    }
                    Logger.info("PHENIX.ALL", "[DecodeHelper] reuse a bitmap when createFillingBitmap w:%d h:%d alpha:%s purgeable:%s"
                        , width, height, alpha, purgeable);

                    return markAlpha(fillingBitmap, alpha);
                }
            }
        }

        if (purgeable) {
            BitmapFactory.Options outOptions = new BitmapFactory.Options();
            setDecodeOptions(outOptions, alpha, true);

            // The purgeable bitmap comes from decoding a generated empty JPEG of the target size
            // with purgeable options. The JPEG is read from a MemoryFile descriptor when
            // MemoryFileHelper is available, and from a byte array otherwise.
            if (MemoryFileHelper.isAvailable()) {
                MemoryFile outMemFile = EmptyJpegGenerator.generateMemoryFile(width, height);
                FileDescriptor fd = MemoryFileHelper.getFileDescriptor(outMemFile);
                if (fd != null) {
                    fillingBitmap.bitmap = BitmapFactory.decodeFileDescriptor(fd, null, outOptions);
                }
                // Closed right after the decode, whether or not a descriptor was obtained.
                MemoryFileHelper.closeMemoryFile(outMemFile);
            } else {
                byte[] bytes = null;
                if (Phenix.instance().getByteArrayPool() != null) {
                    bytes = Phenix.instance().getByteArrayPool().get(EmptyJpegGenerator.EMPTY_JPEG_SIZE);
                }

                byte[] jpegBytes = EmptyJpegGenerator.generate(width, height, bytes);
                if (jpegBytes != null) {
                    // Exactly EMPTY_JPEG_SIZE bytes are decoded, whatever the length of the
                    // returned array.
                    fillingBitmap.bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, EmptyJpegGenerator.EMPTY_JPEG_SIZE, outOptions);
                }
                if (Phenix.instance().getByteArrayPool() != null) {
                    // The pooled buffer is returned right after the decode.
                    Phenix.instance().getByteArrayPool().release(bytes);
                }
            }

            fillingBitmap.purgeable = true;
            fillingBitmap.pixelsAddr = getBitmapPixelsAddr(fillingBitmap.bitmap);
        }

        // For heap requests pixelsAddr is still 0 here, so they always reach createBitmap. For
        // purgeable requests, a bitmap that could not be pinned is dropped and replaced by a heap
        // bitmap.
        if (0 == fillingBitmap.pixelsAddr) {
            fillingBitmap.bitmap = null;
        }

        if (fillingBitmap.bitmap == null) {
            fillingBitmap.bitmap = Bitmap.createBitmap(width, height, alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            fillingBitmap.purgeable = false;
            // May be null if reflection fails, in which case markAlpha sets needsPixelCopy and the
            // decode uses a temporary array.
            fillingBitmap.pixels = getBitmapBuffer(fillingBitmap.bitmap);
        }

        return markAlpha(fillingBitmap, alpha);
    }

    /**
     * Opaque images use RGB_565 and images with alpha use ARGB_8888, matching the 2 or 4 bytes per
     * pixel used by the WebP paths. The purgeable flags are left untouched for bounds-only passes.
     */
    private static final void setDecodeOptions(BitmapFactory.Options outOptions, boolean hasAlpha, boolean purgeable) {
        outOptions.inDither = true;
        outOptions.inMutable = true;
        outOptions.inPreferredConfig = hasAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        if (!outOptions.inJustDecodeBounds) {
            outOptions.inPurgeable = purgeable;
            outOptions.inInputShareable = purgeable;
        }
    }

    /**
     * True only for a non-null purgeable image on SDK 17 or lower.
     */
    public static boolean shouldUseDalvik(EncodedImage image) {
        return   image != null && image.isPurgeable() && Build.VERSION.SDK_INT <= 17;
    }

    /**
     * All three conditions must hold: the flag is still set, NdkCore is loaded, and the SDK is
     * below 21.
     */
    public static boolean isAshmemAvailable() {
        return ashmemEnabled && NdkCore.isLoaded() && Build.VERSION.SDK_INT < 21;
    }

    /**
     * Native WebP path. A file source is decoded from the MemoryFile's native address, and a
     * byte-array source from its bytes and offset. It returns null for a null or invalid image or
     * an unknown source type.
     */
    public static Bitmap decodeBitmapByType(EncodedImage encodedImage) throws Exception {
        Bitmap decodedBitmap = null;
        if (encodedImage != null && encodedImage.isValid()) {
            switch (encodedImage.getSourceType()) {
                case EncodedImage.SOURCE_TYPE_FILE:
                    MemoryFile memoryFile = encodedImage.getMemoryFile();
                    // If the address comes back as 0, decodeWebp returns null instead of decoding.
                    decodedBitmap = decodeWebp(MemoryFileHelper.getMemoryFileAddress(memoryFile), memoryFile.length(), isAshmemAvailable());
                    break;
                case EncodedImage.SOURCE_TYPE_BYTEARRAY:
                    decodedBitmap = decodeWebp(encodedImage.getBytes(), encodedImage.getOffset(), isAshmemAvailable());
                    Logger.debug("PHENIX.ALL", "[DecodeHelper] decode so-webp with byte array, length: %d, url:%s, result: %b", encodedImage.getLength(), encodedImage.getUrl(), decodedBitmap != null);
                    break;
                default:
                    break;
            }
        }

        return decodedBitmap;
    }

    /**
     * General BitmapFactory path. A null outOptions is replaced by a fresh instance. If a
     * purgeable attempt yields no bitmap, the decode is retried once with purgeable options off.
     */
    public static Bitmap decodeBitmap(EncodedImage encodedImage, BitmapFactory.Options outOptions) {
        Bitmap bitmap = null;
        if (encodedImage != null && encodedImage.isValid()) {
            if (outOptions == null) {
                outOptions = new BitmapFactory.Options();
            }

            bitmap = decodeBitmapInternal(encodedImage, outOptions, isAshmemAvailable());

            // The retry runs only for a real decode, not a bounds-only pass, and only while
            // purgeable decoding is still available, which means the first attempt used it.
            if (bitmap == null && !outOptions.inJustDecodeBounds && isAshmemAvailable()) {
                // retry the decode with a dalvik bitmap
                bitmap = decodeBitmapInternal(encodedImage, outOptions, false);
                Logger.debug("PHENIX.ALL", "decode ashmem bitmap failed, try dalvik bitmap, result:%b, url:%s", bitmap != null, encodedImage.getUrl());
                if (bitmap != null) {
                    dalvikFallbackCount++;
                }

                // Reached only inside the retry block, and the count grows only when the retry
                // succeeds. After the tenth such retry, ashmemEnabled is cleared and
                // isAshmemAvailable is false, so this block is not entered again.
                if (dalvikFallbackCount >= 10) {
                    ashmemEnabled = false;
                    Logger.error("PHENIX.ALL", "ashmem bitmap failed more than 10 times, downgrade to dalvik bitmap always");
                }
            }
        }

        return bitmap;
    }

    /**
     * Sets the bitmap config from the image type's alpha and the purgeable flag from enableAshmem,
     * then decodes. If the result is non-null and purgeable, it is pinned.
     */
    private static Bitmap decodeBitmapInternal(EncodedImage encodedImage, BitmapFactory.Options outOptions, boolean enableAshmem) {
        setDecodeOptions(outOptions, encodedImage.getImageType().hasAlpha(), enableAshmem);

        Bitmap bitmap = null;
        switch (encodedImage.getSourceType()) {
            case EncodedImage.SOURCE_TYPE_FILE:
                bitmap = BitmapFactory.decodeFileDescriptor(MemoryFileHelper.getFileDescriptor(encodedImage.getMemoryFile()), null, outOptions);
                break;
            case EncodedImage.SOURCE_TYPE_BYTEARRAY:
                bitmap = BitmapFactory.decodeByteArray(encodedImage.getBytes(), encodedImage.getOffset(), encodedImage.getLength(), outOptions);
                Logger.debug("PHENIX.ALL", "[DecodeHelper] decode image with byte array, justDecodeBounds: %b, purgeable: %b, extend: %s, length: %d, url:%s, result: %b",
                    outOptions.inJustDecodeBounds, outOptions.inPurgeable, encodedImage.getExtension(),encodedImage.getLength(), encodedImage.getUrl(), bitmap != null);
                break;
            default:
                break;
        }

        if (bitmap != null && enableAshmem) {
            try {
                // An Exception here is only logged. UnsatisfiedLinkError turns purgeable decoding
                // off for all later calls. In both cases the unpinned bitmap is still returned.
                NdkCore.nativePinBitmap(bitmap);
                Logger.debug("PHENIX.ALL", "NdkCore nativePinBitmap success url:%s", encodedImage.getUrl());
            } catch (Exception exp) {
                Logger.error("PHENIX.ALL", "NdkCore nativePinBitmap error:%s url:%s", exp.getMessage(), encodedImage.getUrl());
            } catch (UnsatisfiedLinkError pinError) {
                ashmemEnabled = false;
            }
        }

        return bitmap;
    }

    /**
     * Runs a bounds-only decode, so no pixels are allocated, and reads the width and height that
     * BitmapFactory leaves in the options. It returns null only for a null or invalid image.
     */
    public static PhotoSize getImageSize(EncodedImage encodedImage) {
        PhotoSize photoSize = null;
        if (encodedImage != null && encodedImage.isValid()) {
            BitmapFactory.Options outOptions = new BitmapFactory.Options();
            outOptions.inJustDecodeBounds = true;

            decodeBitmapInternal(encodedImage, outOptions, isAshmemAvailable());

            photoSize = new PhotoSize(outOptions.outWidth, outOptions.outHeight);
        }

        return photoSize;
    }

    /**
     * True when either dimension exceeds the limit. For example, an 800x600 image against a
     * 640x640 limit is larger because 800 > 640. It is false whenever either size fails
     * checkLegal.
     */
    public static boolean isLargerThan(EncodedImage encodedImage, PhotoSize limitSize) {
        boolean largerThan = false;
        if (limitSize != null && limitSize.checkLegal()) {
            PhotoSize realSize = getImageSize(encodedImage);
            if (realSize != null && realSize.checkLegal()
                && (realSize.width > limitSize.width || realSize.height > limitSize.height)) {
                largerThan = true;
            }
        }

        return largerThan;
    }

    /**
     * Every native method returns an int that the callers here ignore, so failures must surface as
     * exceptions.
     */
    private static native int nativeGetWebPFeatures(byte[] encoded, long offset, int[] width, int[] height, int[] hasAlpha) throws Exception;

    private static native int nativeDecodeARGBWebP(byte[] encodedData, long dataOffset, int[] width, int[] height, byte[] decodedPixels) throws Exception;
    private static native int nativeDecodeARGBWebPWithOutputAddr(byte[] encodedData, long dataOffset, int[] width, int[] height, long outputDecodedAddr) throws Exception;

    private static native int nativeDecodeRGBWebP(byte[] encodedData, long dataOffset, int[] width, int[] height, byte[] decodedPixels) throws Exception;
    private static native int nativeDecodeRGBWebPWithOutputAddr(byte[] encodedData, long dataOffset, int[] width, int[] height, long outputDecodedAddr) throws Exception;

    private static native int nativeGetWebPFeaturesWithInputAddr(long inputDataAddr, long inputDataLength, int[] width, int[] height, int[] hasAlpha) throws Exception;

    private static native int nativeDecodeARGBWebPWithInputAddr(long inputDataAddr, long inputDataLength, int[] width, int[] height, byte[] decodedPixels) throws Exception;
    private static native int nativeDecodeARGBWebPWithInAndOutAddr(long inputDataAddr, long inputDataLength, int[] width, int[] height, long outputDecodedAddr) throws Exception;

    private static native int nativeDecodeRGBWebPWithInputAddr(long inputDataAddr, long inputDataLength, int[] width, int[] height, byte[] decodedPixels) throws Exception;
    private static native int nativeDecodeRGBWebPWithInAndOutAddr(long inputDataAddr, long inputDataLength, int[] width, int[] height, long outputDecodedAddr) throws Exception;
}
