package com.taobao.phenix.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;

import com.taobao.phenix.common.NdkCore;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.entity.EncodedImage;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

/**
 * 解码相关Helper类，主要分为三大块：
 * <ul>
 *     <li>so库的加载，通过isWebpSupported和isLibraryLoaded来判断so是否加载</li>
 *     <li>解码方法，包括decodeImage，decodeWithFallback</li>
 *     <li>webp解码，包括nativeDecodeARGBWebP，nativeDecodeARGBWebPWithOutputAddr，nativeGetWebPFeatures和decodeWebP</li>
 * </ul>
 *
 */
public class BitmapDecodeHelper {
    private static boolean webpSupported = false;
    private static boolean libraryLoaded = false;
    private static boolean ashmemEnabled = true;

    private static String soName; // library name without prefix lib and suffix .so, for example: phxwebp

    static {
        // A missing library is not fatal. The class still initializes, with libraryLoaded false.
        try {
            System.loadLibrary(getSoName());
            initialize(true);
        } catch (UnsatisfiedLinkError e) {
            initialize(false);
        }
    }

    public static String getSoName() {
        // Computed once. armeabi-v7a with NEON gets the v7a build, and every other ABI gets the
        // generic one.
        if (soName == null) {
            if ("armeabi-v7a".equals(NdkCore.getCpuAbi())
                    && NdkCore.isNeonSupported()) {
                soName = "phxwebp-v7a";
            } else {
                soName = "phxwebp";
            }
        }
        return soName;
    }

    /**
     * 初始化BitmapDecodeHelper对象
     * @param loaded 是否已经加载成功so库
     */
    public static void initialize(boolean loaded) {
        int sdkVersion = Build.VERSION.SDK_INT;

        // libraryLoaded becomes true only when the native self-test answers true. A link error
        // leaves both flags false.
        if (loaded) {
            try {
                libraryLoaded = nativeTestLibraryLoaded();
                webpSupported = libraryLoaded;
            } catch (UnsatisfiedLinkError error) {
                // ignore this error because testLibraryLoaded indicates the status
            }
        }


        if (sdkVersion > 17) {
            // always treat webp as supported for versions above 17
            webpSupported = true;
        }

        UnitedLog.info("Initialize", "CPU(%s) load lib%s.so, result=%B, webp supported=%B",
                NdkCore.getCpuAbi(), getSoName(), libraryLoaded, webpSupported);
    }

    private static Field bufferField;
    private static int failCount;

    /**
     * 加载so库是否成功
     * @return true如果so库加载成功，false其余情况
     */
    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    public static boolean isArmWithoutNativeLib() {
        // A null ABI gives false.
        return !libraryLoaded && NdkCore.getCpuAbi() != null && NdkCore.getCpuAbi().startsWith("armeabi");
    }

    /**
     * 是否支持WebP解码
     * @return true如果so库加载成功或系统版本高于17，false其余情况
     */
    public static boolean isWebpSupported() {
        return webpSupported;
    }

    /**
     * 确保mBuffer变量存在，如果可以返回true，否则返回false
     * @return 如果mBuffer变量存在则返回true，否则返回false
     */
    private static boolean ensureBufferField() {
        boolean ret = true;

        // The field lookup is cached only when it succeeds. After a failure it is retried on every
        // call.
        if (bufferField == null) {
            try {
                bufferField = Bitmap.class.getDeclaredField("mBuffer");
                bufferField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                ret = false;
            }
        }

        return ret;
    }

    /**
     * 返回Bitmap对象的字节数据
     * @param bitmap Bitmap对象
     * @return Bitmap对象内的字节数据
     */
    public static byte[] getBitmapBuffer(Bitmap bitmap) {
        // Returns null when the field is missing or unreadable, so callers must accept a null
        // buffer.
        byte[] pixelBuffer = null;

        try {
            if (ensureBufferField()) { // ensure the mBuffer field is ready
                pixelBuffer = (byte[]) bufferField.get(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pixelBuffer;
    }

    /**
     * decode for webp bitmap
     * @param bytes web data byte array
     * @param length web data byte array's length
     * @param usingAshmem whether use ashmem when decoding
     * @return webp bitmap for the bytes
     * @throws Exception decoding exception, such as WebPFormatException
     */
    public static Bitmap decodeWebP(byte[] bytes, int length, boolean usingAshmem) throws Exception {
        Bitmap bitmap = null;
        // Data under 20 bytes returns null without throwing. Only data whose header yields no
        // usable size throws WebPFormatException.
        if (bytes != null && bytes.length >= 20) {
            int[] width = new int[]{0};
            int[] height = new int[]{0};
            int[] format = new int[]{0};

            // check the image features first
            nativeGetWebPFeatures(bytes, length, width, height, format);
            // The product is computed in long so it cannot overflow. For example, 30000 x 20000 x
            // 4 = 2400000000 exceeds Integer.MAX_VALUE and is rejected.
            if (width[0] > 0 && height[0] > 0
                    && (long) width[0] * height[0] * 4 <= Integer.MAX_VALUE) {
                boolean hasAlpha = (format[0] == 1); // 1 is for webp with alpha

                // pick buffer to decode, prefer ashmem decoding
                FillingBitmap filling = createFillingBitmap(width[0], height[0], hasAlpha, usingAshmem);

                // decode with webp decoder
                if (filling.needsCopy) {
                    filling.pixelBuffer = new byte[width[0] * height[0] * 4];
                }
                // Writes straight into the pinned ashmem pixels, with no Java-side copy.
                if (filling.usesNativeAddr) {
                    nativeDecodeARGBWebPWithOutputAddr(bytes, length, width, height, filling.pixelsAddr);
                } else {
                    nativeDecodeARGBWebP(bytes, length, width, height, filling.pixelBuffer);
                }
                if (filling.needsCopy) {
                    filling.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(filling.pixelBuffer));
                }

                bitmap = filling.bitmap;
            } else {
                // no valid size could be read from the bytes
                throw new WebPFormatException();
            }
        }

        return bitmap;
    }

    private static long getBitmapPixelsAddr(Bitmap bitmap) {
        // Stays 0 for a null bitmap or a pin failure. createFillingBitmap treats 0 as a signal to
        // fall back to a regular bitmap.
        long pixelsAddr[] = new long[]{0};
        if (bitmap != null) {
            try {
                NdkCore.nativePinBitmapWithAddr(bitmap, pixelsAddr);
            } catch (Throwable throwable) {
                UnitedLog.error("Decoder", "native pin bitmap error when getBitmapPixelsAddr, throwable=%s", throwable);
            }
        }

        return pixelsAddr[0];
    }

    /**
     * Exactly one decode target applies: pixelsAddr when usesNativeAddr is set, otherwise
     * pixelBuffer, otherwise a temporary buffer copied in (needsCopy).
     */
    public static class FillingBitmap {
        public boolean usesNativeAddr;
        public Bitmap bitmap;
        public long pixelsAddr;
        public byte[] pixelBuffer;
        public boolean needsCopy;
    }


    /**
     * Finish a created {@link Bitmap}, sets its alpha and whether its pixels need copying
     * @param filling created {@link Bitmap}
     * @param hasAlpha whether the created {@link Bitmap} has alpha
     * @return created {@link Bitmap} with extra information
     */
    private static FillingBitmap finishFilling(FillingBitmap filling, boolean hasAlpha) {
        if (filling != null) {
            filling.bitmap.setHasAlpha(hasAlpha);
            // A copy is needed only when neither direct target is available.
            filling.needsCopy = (filling.pixelsAddr == 0 && filling.pixelBuffer == null);
        }
        return filling;
    }

    /**
     * 创建填充值的{@link FillingBitmap}对象
     * @param width bitmap的目标宽度
     * @param height bitmap的目标高度
     * @param hasAlpha bitmap是否有alpha通道
     * @param needAshmem 是否需要ashmem bitmap
     * @return 根据需要生成的{@link FillingBitmap}的dalvik bitmap或ashmem bitmap
     */
    private static FillingBitmap createFillingBitmap(int width, int height, boolean hasAlpha, boolean needAshmem) {
        FillingBitmap filling = new FillingBitmap();

        // fill bitmap with needed config
        if (needAshmem) {
            filling.bitmap = AshmemBitmapFactory.getInstance().decodeAshmem(width, height, pickConfig(hasAlpha));
            filling.usesNativeAddr = true;
            filling.pixelsAddr = getBitmapPixelsAddr(filling.bitmap);
        }
        // pixelsAddr is also 0 when ashmem was not requested, so that path always ends in
        // Bitmap.createBitmap.
        if (0 == filling.pixelsAddr) {
            filling.bitmap = null; // reset for pixelBuffer may be satisfied below
        }
        if (filling.bitmap == null) {
            filling.bitmap = Bitmap.createBitmap(width, height, pickConfig(hasAlpha));
            // Cleared because a dropped ashmem attempt may have set it.
            filling.usesNativeAddr = false;
            filling.pixelBuffer = getBitmapBuffer(filling.bitmap);
        }

        return finishFilling(filling, hasAlpha);
    }

    /**
     * 配置{@link BitmapFactory.Options}对象，设置其抖动、图片质量和是否使用ashmem(bitmap.isPurgeable和bitmap.isInputShareable对应设置)
     * @param options 需要配置的{@link BitmapFactory.Options}对象
     * @param hasAlpha bitmap是否有alpha通道
     * @param ashmem 是否需要生成ashmem的bitmap
     */
    @SuppressWarnings("deprecation")
    public static void configureOptions(BitmapFactory.Options options, boolean hasAlpha, boolean ashmem) {
        options.inDither = true;
        options.inMutable = true; // return mutable bitmap
        options.inPreferredConfig = pickConfig(hasAlpha);
        // Bounds-only decodes leave the purgeable flags as the caller set them.
        if (!options.inJustDecodeBounds) {
            // skipped when only decoding bounds
            options.inPurgeable = ashmem;
            options.inInputShareable = ashmem; // use ashmem for decoding
        }
    }

    private static Bitmap.Config pickConfig(boolean hasAlpha) {
        // always ARGB_8888, regardless of alpha
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * ashmem是否可以使用
     * @return true 如果mashmem可以使用，false 其余情况
     */
    public static boolean canUseAshmem() {
        // Ashmem is used only below API 21 with NdkCore loaded, and only until decodeWithFallback
        // turns it off.
        return ashmemEnabled // for ashmem always failed, prevent it already
                && NdkCore.isLoaded()
                && Build.VERSION.SDK_INT < 21;
    }

    /**
     * 初步解码图片
     * @param encodedImage EncodedImage对象
     * @return 生成的bitmap对象，不经过预处理
     * @throws Exception 解码失败抛出异常
     */
    public static Bitmap decodeImage(EncodedImage encodedImage) throws Exception {
        Bitmap bitmap = null;

        // firstly, treat the image as webp.
        if (encodedImage != null && encodedImage.isAvailable()) {
            // WebP is tried first. Null or unavailable images return null, while the WebP path can
            // throw for unusable data.
            byte[] data = encodedImage.bytes;
            if (encodedImage.offset != 0) {
                data = Arrays.copyOfRange(data, encodedImage.offset, encodedImage.offset + encodedImage.length);
            }
            bitmap = decodeWebP(data, encodedImage.length, canUseAshmem());
            UnitedLog.debug("Decoder", encodedImage.key, "decode so-webp with byte array, result=%b, length=%d", (bitmap != null), encodedImage.length);
        }

        return bitmap;
    }

    /**
     * 将{@link EncodedImage}解码成{@link Bitmap}
     * @param encodedImage 编码图片
     * @param options 解码配置
     * @param outPadding padding的{@link Rect}
     * @return 解码后的{@link Bitmap}对象，null表示解码失败
     */
    public static Bitmap decodeWithFallback(EncodedImage encodedImage, BitmapFactory.Options options, Rect outPadding) {
        Bitmap bitmap = null;

        if (encodedImage != null && encodedImage.isAvailable()) {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            bitmap = decodeByType(encodedImage, canUseAshmem(), options, outPadding);
            // Bounds-only decodes return no bitmap by design, so they never retry. The retry
            // happens only while ashmem is still allowed.
            if (bitmap == null && !options.inJustDecodeBounds && canUseAshmem()) {
                // try decode dalvik bitmap
                bitmap = decodeByType(encodedImage, false, options, outPadding);

                UnitedLog.debug("Decoder", encodedImage.key, "decode ashmem bitmap failed, try dalvik bitmap, result=%B", (bitmap != null));

                if (bitmap != null) {
                    // Counts cases where ashmem failed but a regular bitmap succeeded. The count
                    // is never reset.
                    failCount++;
                }
                // From the tenth such fallback on, ashmemEnabled stays false for the rest of the
                // process.
                if (failCount >= 10) {
                    // downgrade ALWAYS
                    ashmemEnabled = false;
                    UnitedLog.error("Decoder", encodedImage.key, "ashmem bitmap failed more than 10 times, downgrade to dalvik bitmap always");
                }
            }
        }

        return bitmap;
    }

    private static Bitmap decodeByType(EncodedImage encodedImage, boolean usingAshmem, BitmapFactory.Options options, Rect outPadding) {
        Bitmap bitmap = null;
        ImageFormatChecker.ImageType imageType = encodedImage.getImageType();

        configureOptions(options, imageType.hasAlpha(), usingAshmem); // for ashmem bitmap when decoding
        // Type 17 decodes a byte array, 18 a file descriptor and 19 a stream. Any other type
        // yields null.
        switch (encodedImage.type) {
            case 17:
                bitmap = BitmapFactory.decodeByteArray(encodedImage.bytes, encodedImage.offset, encodedImage.length, options);
                break;
            case 18:
                FileDescriptor fileDescriptor = encodedImage.fdHolder.fd;
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, outPadding, options);
                break;
            case 19:
                InputStream inputStream = encodedImage.inputStream;
                if (inputStream.markSupported()) {
                    // The 1 MiB mark lets later readers reread the stream. If the decoder reads
                    // past it, the reset fails and is only logged.
                    inputStream.mark(1024 * 1024);
                }
                bitmap = BitmapFactory.decodeStream(inputStream, outPadding, options);
                try {
                    if (inputStream.markSupported()) {
                        inputStream.reset();
                    } else if (inputStream instanceof FileInputStream) {
                        // support reset action for file input stream.
                        FileChannel channel = ((FileInputStream)inputStream).getChannel();
                        if (channel != null) {
                            // Rewinds to the start of the file, not to where the stream stood
                            // before decoding.
                            channel.position(0);
                        }
                    }
                } catch (IOException e) {
                    // reset failed, only log it
                    UnitedLog.error("Decoder", encodedImage.key, "reset decodable input stream error=%s, mark supported=%b", e, inputStream.markSupported());
                }
                break;
        }

        UnitedLog.debug("Decoder", encodedImage.key, "decode image with type[%d], result=%b, just bounds=%b, " +
                        "ashmem=%b, format=%s, length=%d", encodedImage.type, (bitmap != null), options.inJustDecodeBounds,
                usingAshmem, imageType, encodedImage.length);

        //  native pin bitmap
        if (bitmap != null && usingAshmem) {
            try {
                // On a pin failure the bitmap is dropped and null is returned, which sends
                // decodeWithFallback to its regular-bitmap retry.
                NdkCore.nativePinBitmap(bitmap); // pin ashmem bitmap
                UnitedLog.debug("Decoder", encodedImage.key, "NdkCore nativePinBitmap success");
            } catch (Throwable throwable) {
                // pin failed, drop the bitmap
                UnitedLog.error("Decoder", encodedImage.key, "NdkCore nativePinBitmap error=%s", throwable);
                bitmap = null;
            }
        }

        return bitmap;
    }

    /**
     * 测试so库是否加载成功
     * <p>
     * 此方法在jni中实现。
     * </p>
     * @return true 加载成功，false 其余情况
     */
    public static native boolean nativeTestLibraryLoaded();

    /**
     * 获取WebP编码的特征（尺寸、Alpha)
     * @param encodedData WebP编码数据
     * @param encodedSize WebP编码数据大小
     * @param width WebP编码尺寸的宽度
     * @param height WebP编码尺寸的高度
     * @param hasAlpha WebP编码是否有Alpha通道
     * @throws Exception 解码WebP特征抛出异常
     */
    private static native int nativeGetWebPFeatures(byte[] encodedData, long encodedSize,
                                            int[] width, int[] height, int[] hasAlpha) throws Exception;

    /**
     * 解码{@code encodedData}为{@code bitmap}
     * <p>
     * 此方法将指定的WebP数据解码为指定的Bitmap数据缓冲区。
     * </p>
     * @param encodedData WebP编码数据
     * @param encodedSize 编码数据大小
     * @param width WebP编码尺寸的宽度
     * @param height WebP编码尺寸的高度
     * @param bitmap 解码后的Bitmap缓冲区
     * @throws Exception 解码WebP抛出的异常
     */
    private static native int nativeDecodeARGBWebP(byte[] encodedData, long encodedSize,
                                            int[] width, int[] height, byte[] bitmap) throws Exception;

    /**
     * 解码{@code encodedData}到{@code pixelsAddr}
     * <p>
     * 此方法在jni中实现。
     * </p>
     * @param encodedData WebP编码数据
     * @param encodedSize 编码数据大小
     * @param width WebP编码尺寸的宽度
     * @param height WebP编码尺寸的高度
     * @param pixelsAddr 解码输出的像素地址
     * @throws Exception 解码WebP抛出的异常
     */
    private static native int nativeDecodeARGBWebPWithOutputAddr(byte[] encodedData, long encodedSize,
                                                   int[] width, int[] height, long pixelsAddr) throws Exception;
}
