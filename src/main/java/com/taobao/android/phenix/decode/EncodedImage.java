/*
 * Holds one encoded image, whose data comes either from a MemoryFile or from a byte array with an
 * offset and length. sourceType decides which of the two is used, and isValid checks that the
 * chosen one has data. The image type is detected lazily, first from the bytes and then from the
 * file extension. release closes the memory file, returns the array to the shared byte-array pool
 * and clears the fields, and finalize calls release as a last resort.
 */
package com.taobao.android.phenix.decode;

import android.os.MemoryFile;

import com.pnf.dex2jar2;
import com.taobao.android.phenix.intf.Phenix;

public class EncodedImage {
    /**
     * Only these two values are handled by isValid and by the decode helpers. Any other source
     * type makes the image invalid.
     */
    public static final int SOURCE_TYPE_FILE = 1;
    public static final int SOURCE_TYPE_BYTEARRAY = 2;

    private boolean purgeable;
    private MemoryFile memoryFile;
    private byte[] bytes;
    /**
     * Has no setter and is assigned only in release, so decoding reads from the start of the
     * array.
     */
    private int offset;
    private int length;
    private int sourceType;
    private String url;

    private ScaleInfo scaleInfo;
    private CacheInfo cacheInfo;

    private String extension;

    private ImageFormatChecker.ImageType imageType;

    public EncodedImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPurgeable() {
        return purgeable;
    }

    public void setPurgeable(boolean purgeable) {
        this.purgeable = purgeable;
    }

    public MemoryFile getMemoryFile() {
        return memoryFile;
    }

    public void setMemoryFile(MemoryFile memoryFile) {
        this.memoryFile = memoryFile;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * False for an invalid image even when scale information was set.
     */
    public boolean hasScaleInfo() {
        return isValid() && scaleInfo != null;
    }

    public ScaleInfo getScaleInfo() {
        return scaleInfo;
    }

    public void setScaleInfo(ScaleInfo scaleInfo) {
        this.scaleInfo = scaleInfo;
    }

    public CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * The result is cached after the first call. If the bytes give UNKNOWN, a case-insensitive
     * extension with its leading dot is used instead. For example, ".PNG" gives PNG_A and ".jpeg"
     * gives JPEG, while any other extension leaves UNKNOWN.
     */
    public ImageFormatChecker.ImageType getImageType() {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        if (imageType == null) {
            imageType = ImageFormatChecker.detectImageType(bytes);
            if (imageType == ImageFormatChecker.ImageType.UNKNOWN) {
                if (".webp".equalsIgnoreCase(extension)) {
                    imageType = ImageFormatChecker.ImageType.WEBP;
                } else if (".png".equalsIgnoreCase(extension)) {
                    imageType = ImageFormatChecker.ImageType.PNG_A;
                } else if (".jpg".equalsIgnoreCase(extension) || ".jpeg".equalsIgnoreCase(extension)) {
                    imageType = ImageFormatChecker.ImageType.JPEG;
                }
            }
        }

        return imageType;
    }

    public boolean isValid() {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        // For example, a byte-array source with non-null bytes but a length of 0 is invalid.
        return (sourceType == SOURCE_TYPE_FILE && memoryFile != null && memoryFile.length() > 0)
            || (sourceType == SOURCE_TYPE_BYTEARRAY && bytes != null && length > 0);
    }

    /**
     * After the first call, the fields are null, so a second call closes and releases nothing and
     * only zeroes offset and length. The caller must not keep using the array after it has gone
     * back to the pool.
     */
    public void release() {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        if (memoryFile != null) {
            MemoryFileHelper.closeMemoryFile(memoryFile);
        }

        if (bytes != null && Phenix.instance().getByteArrayPool() != null) {
            Phenix.instance().getByteArrayPool().release(bytes);
        }

        memoryFile = null;
        bytes = null;
        offset = 0;
        length = 0;
    }

    /**
     * Throwables are printed, not rethrown. If release throws, super.finalize is skipped.
     */
    @Override
    protected void finalize() {
        try {
            release();
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static class CacheInfo {
        public int value;
    }

    public static class ScaleInfo {
        public int numerator;
        public int denominator;
    }
}
