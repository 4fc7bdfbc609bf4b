package com.taobao.android.phenix.decode;

import com.taobao.android.phenix.toolbox.Logger;

import java.nio.charset.Charset;

/**
 * A helper class to detect format of the image data.
 */
public class ImageFormatChecker {

    /**
     * magic number of file header
     */
    private static final byte[] RIFF_TAG = toAsciiBytes("RIFF");
    private static final byte[] WEBP_TAG = toAsciiBytes("WEBP");
    private static final byte[] VP8_TAG  = toAsciiBytes("VP8 ");
    private static final byte[] VP8L_TAG = toAsciiBytes("VP8L");
    private static final byte[] VP8X_TAG = toAsciiBytes("VP8X");

    private static final byte[] EXIF_HEADER = "Exif\0\0".getBytes(Charset.forName("UTF-8"));

    /**
     * Phenix supported image format
     */
    public enum ImageType {
        GIF(true),
        JPEG(false),
        PNG_A(true),
        PNG(false),
        UNKNOWN(false),
        WEBP(false);

        /**
         * True for GIF and PNG_A, which may carry transparency.
         */
        private final boolean transparent;

        ImageType(boolean transparent) {
            this.transparent = transparent;
        }

        public boolean hasAlpha() {
            return transparent;
        }
    }

    /**
     * Determine whether the byte array contains webp data.
     * @param data data to check
     * @param size not more than byte data size
     * @return true if it is a webp image otherwise false
     */
    public static boolean isWebp(final byte[] data, int size){
        // A WebP file starts with "RIFF" at offset 0 and "WEBP" at offset 8. The offsets are
        // bounded by data.length, not by size, so size only sets the 20-byte minimum.
        return (size >= 20
                && matchBytesAt(data, 0, RIFF_TAG)
                && matchBytesAt(data, 8, WEBP_TAG));
    }

    public static boolean isExtendedWebp(final byte[] data, int size){
        // Byte 20 is the first byte after the VP8X tag at offset 12 and its 4-byte chunk size (12
        // + 4 + 4). The RIFF and WEBP tags are not checked here. A null data yields false before
        // data[20] is read.
        return (size >= 21
                && matchBytesAt(data, 12, VP8X_TAG)
                && (data[20] & 0x10) == 0x10);
    }

    /**
     * Determine whether the offset bytes of buffer containing signature bytes or not
     * @param buffer bytes to search in
     * @param offset the offset of signature in buffer
     * @param signature bytes to look for
     * @return true if the offset bytes of buffer contains signature otherwise false
     */
    private static boolean matchBytesAt(final byte[] buffer, int offset, final byte[] signature){
        if(buffer == null || signature == null){
            return false;
        }

        // An out-of-range offset or a short buffer yields false instead of throwing.
        if(offset < 0 || offset + signature.length > buffer.length){
            return false;
        }

        for(int i = 0; i < signature.length; i++){
            if(buffer[i + offset] != signature[i]){
                return false;
            }
        }

        return true;
    }

    /**
     * To convert string to ascii bytes
     * @param string to convert
     * @return ascii bytes
     */
    private static byte[] toAsciiBytes(String string) {
        // Returns null if the encoding fails. matchBytesAt then returns false for that tag, so the
        // check fails quietly.
        byte[] bytes = null;
        try {
            bytes = string.getBytes("ASCII");
        }catch(Exception exp){
            Logger.error("PHENIX.ALL", "[DecodeHelper] check image format asciiBytes error:%s", exp.getMessage());
        }
        return bytes;
    }

    /**
     * Detects image type of the given byte-array by checking the magic number.
     *
     * @return image format
     */
    public static ImageType detectImageType(byte[] headerBytes) {
        // At least 5 bytes are required. Shorter or null input is UNKNOWN.
        if (headerBytes == null || headerBytes.length <= 4) {
            return ImageType.UNKNOWN;
        }

        // byte convert to int sign
        int header16 = ((headerBytes[0] << 8) & 0xFF00) | (headerBytes[1] & 0xFF);
        if (header16 == 0xFFD8) {
            return ImageType.JPEG;
        }

        // The first four bytes packed big-endian, e.g. 89 50 4E 47 gives 0x89504E47, the PNG
        // signature.
        int header32 = ((header16 << 16) & 0xFFFF0000) | ((headerBytes[2] << 8 & 0xFF00) | (headerBytes[3] & 0xFF)& 0xFFFF);
        // Byte 25 is the IHDR color type (8 signature + 4 length + 4 type + 4 width + 4 height + 1
        // bit depth). Palette (3), gray+alpha (4) and RGBA (6) count as transparent. A PNG shorter
        // than 26 bytes falls through and ends as UNKNOWN.
        if (header32 == 0x89504E47 && 25 < headerBytes.length) {
            if (headerBytes[25] >= 3) {
                return ImageType.PNG_A;
            } else {
                return ImageType.PNG;
            }
        }

        // GIF (first 6 bytes are "GIF87a" or "GIF89a")
        if ((header32 >> 8) == 0x474946) {
            return ImageType.GIF;
        }

        // Checked last, and it needs at least 20 bytes.
        if(isWebp(headerBytes, headerBytes.length)) {
            return ImageType.WEBP;
        }

        return ImageType.UNKNOWN;
    }
}
