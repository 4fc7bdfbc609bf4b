/*
 * Extends EncodedData with the cache key, source index, finished and cache flags, and file
 * extension, plus decoding hints: sample size, rotation and progressive. The image type is
 * detected lazily, from header bytes or from the file descriptor, falls back to the extension, and
 * is cached in the object. copyWithFlag makes a new instance over other data and carries the hints
 * across. isNotDecodable and isWebp gate decoding on the source kind and validity.
 */
package com.taobao.phenix.entity;

import android.os.Build;
import android.text.TextUtils;

import com.pnf.dex2jar3;
import com.taobao.phenix.decode.ImageFormatChecker;
import com.taobao.phenix.decode.ImageFormatChecker.ImageType;

/**
 * encoded image data entity, not only bytes data
 * but also meta data to describe it, GIF/WEBP... etc.
 */

public class EncodedImage extends EncodedData {
    public final String key;
    public final int sourceIndex;
    public final boolean finished;
    public final String extension;
    public final boolean fromCache;
    public int sampleSize;
    public int rotation;
    public boolean progressive;
    private ImageType imageType;
    private boolean forceDecode;

    public EncodedImage(EncodedData data, String key, int scheduledIndex,
                        boolean finished, String extension) {
        this(data, key, scheduledIndex, finished, extension, false);
    }

    public EncodedImage(EncodedData data, String key, int scheduledIndex,
                        boolean finished, String extension, boolean fromCache) {
        // Null data is replaced with an EncodedData built from false, null and zeros, so the super
        // constructor never receives null.
        super(data == null ? new EncodedData(false, null, 0, 0) : data);
        this.key = key;
        this.sourceIndex = scheduledIndex;
        this.finished = finished;
        this.extension = extension;
        this.fromCache = fromCache;
    }

    public EncodedImage copyWith(EncodedData data, int scheduledIndex) {
        return copyWithFlag(data, scheduledIndex, fromCache);
    }

    public EncodedImage copyWithFlag(EncodedData data, int scheduledIndex,
                                     boolean fromCache) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // The key, finished and extension values carry over. imageType and forceDecode are not
        // copied, so the copy detects its type again from the new data and starts without forced
        // decoding.
        EncodedImage newObj = new EncodedImage(data, key, scheduledIndex, finished, extension, fromCache);
        newObj.sampleSize = sampleSize;
        newObj.rotation = rotation;
        newObj.progressive = progressive;
        return newObj;
    }

    public boolean isNotDecodable() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // Any one condition makes the image not decodable: forced, a source type other than 17
        // (the byte-array type), finished but not from cache, invalid, or no bytes. For example,
        // finished valid bytes from cache with no force give false.
        return forceDecode ||
                sourceType != 17 ||
                (finished && !fromCache) ||
                !valid ||
                bytes == null;
    }

    /**
     * Returns this so the setting can be chained onto construction or copyWithFlag.
     */
    public EncodedImage setForceDecode(boolean force) {
        forceDecode = force;
        return this;
    }

    /**
     * GIF is animated on every API level. Where WEBP_A is not counted as animated,
     * DecodableFileDescriptor keeps its descriptor for it.
     */
    public static boolean isAnimatedType(ImageType type) {
        // animated WebP is only treated as animated on API 17 and lower
        return type == ImageType.GIF || (type == ImageType.WEBP_A && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    public boolean isWebp() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // getImageType is called first so that the imageType field is filled in before the second
        // comparison reads it directly.
        return sourceType == 17 && valid
                && (getImageType() == ImageType.WEBP || imageType == ImageType.WEBP_A);
    }

    /**
     * Matching ignores case and needs the leading dot. For example, ".JPEG" gives JPEG, while
     * "png" without the dot, or a null or empty string, gives UNKNOWN.
     */
    public static ImageType typeFromExtension(String imageExtension) {
        if (!TextUtils.isEmpty(imageExtension)) {
            if (".webp".equalsIgnoreCase(imageExtension)) {
                return ImageType.WEBP;
            } else if (".png".equalsIgnoreCase(imageExtension)) {
                return ImageType.PNG_A;
            } else if (".jpg".equalsIgnoreCase(imageExtension) ||
                    ".jpeg".equalsIgnoreCase(imageExtension)) {
                return ImageType.JPEG;
            } else if (".gif".equalsIgnoreCase(imageExtension)) {
                return ImageType.GIF;
            }
        }
        return ImageType.UNKNOWN;
    }

    public ImageType getImageType() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // Detection runs only while the field is null. The fallback always stores a non-null value
        // (UNKNOWN at worst), so later calls return the cached value.
        if (imageType == null) {
            switch (sourceType) {
                case 17 :
                    imageType = ImageFormatChecker.getImageType(bytes);
                    break;
                case 18 :
                    // With type 18, the type comes from the header read done in
                    // DecodableFileDescriptor. A missing descriptor falls through to the
                    // extension.
                    if (decodableFd != null) {
                        imageType = decodableFd.getImageType();
                    }
                    break;
                default:
                    break;
            }
            // For example, bytes that are not recognised with the extension ".gif" resolve to GIF.
            if (imageType == null || imageType == ImageType.UNKNOWN) {
                imageType = typeFromExtension(extension);
            }
        }
        return imageType;
    }

    @Override
    protected void finalize() {
        try {
            // Calls release(false) when the object is collected. Any throwable is caught, so
            // finalization never propagates an error.
            release(false);
            super.finalize();
        } catch (Throwable throwable) {
        }
    }
}
