package com.taobao.phenix.decode;

import com.taobao.phenix.common.UnitedLog;

import java.nio.charset.Charset;

/**
 * Utility helper to do image format checking
 *
 */

public class ImageFormatChecker {
    /**
     * Image Type
     */
    public enum ImageType {
        GIF(true),
        JPEG(false),
        PNG_A(true),
        PNG(false),
        UNKNOWN(false),
        WEBP(false),
        WEBP_A(true);

        private final boolean alpha;

        /**
         * @param alpha does this image format support alpha channel ?
         */
        ImageType(boolean alpha) {
            this.alpha = alpha;
        }

        /**
         * Does this image format support alpha channel ?
         *
         * @return {@code true} If it does, otherwise {@code false}.
         */
        public boolean hasAlpha() {
            return this.alpha;
        }
    }

    private static final byte[] riffSignature = toAsciiBytes("RIFF");
    private static final byte[] webpSignature = toAsciiBytes("WEBP");
    private static final byte[] vp8Signature  = toAsciiBytes("VP8 ");
    private static final byte[] vp8lSignature = toAsciiBytes("VP8L");
    private static final byte[] vp8xSignature = toAsciiBytes("VP8X");
    private static final byte[] gif87aSignature = toAsciiBytes("GIF87a");
    private static final byte[] gif89aSignature = toAsciiBytes("GIF89a");

    private static final byte[] exifHeader = "Exif\0\0".getBytes(Charset.forName("UTF-8"));

    /**
     * Is the image webp format
     *
     * @param data data buffer
     * @param length length of data
     * @return if the image is webp format
     */
    public static boolean isWebp(byte[] data, int length) {
        // Twenty bytes is the minimum accepted, though only the "RIFF" tag at 0 and the "WEBP" tag
        // at 8 are compared; the four bytes between them hold the RIFF size and are skipped.
        return (length >= 20)
                && matchBytesAt(data, 0, riffSignature)
                && matchBytesAt(data, 8, webpSignature);
    }

    /**
     * Is webp alpha
     *
     * @param data data buffer
     * @param length length of data
     * @return if the image is with alpha channel
     */
    public static boolean hasWebpAlpha(byte[] data, int length) {
        // The VP8X chunk tag sits at 12, so its flags byte is at 20 (12 + 4-byte tag + 4-byte
        // size); bit 0x10 marks alpha. The length guard is needed because data[20] is read
        // directly.
        return (length >= 21)
                && matchBytesAt(data, 12, vp8xSignature)
                && ((data[20] & 0x10) == 0x10);
    }

    public static boolean isGif(byte[] data, int length) {
        return (length >= 6)
                && (matchBytesAt(data, 0, gif87aSignature)
                    || matchBytesAt(data, 0, gif89aSignature));
    }

    /**
     * does the given data match with the pattern
     *
     * @param data buffer
     * @param offset offset of data buffer
     * @param pattern pattern
     * @return match result
     */
    private static boolean matchBytesAt(byte[] data, int offset, byte[] pattern) {
        boolean result = false;
        // A null pattern, from a failed toAsciiBytes, makes every match against that signature
        // fail instead of throwing.
        if ((data == null)
                || (pattern == null)
                || (offset < 0)
                || ((pattern.length + offset) > data.length)) {
            return false;
        }

        for (int index = 0; index < pattern.length; index++) {
            if (data[index + offset] != pattern[index]) {
                return result;
            }
        }

        result = true;
        return result;
    }

    /**
     * get Ascii bytes
     *
     * @param data string data
     * @return ascii bytes
     */
    private static byte[] toAsciiBytes(String data) {
        byte[] bytes;
        try {
            bytes = data.getBytes("ASCII");
        } catch (Exception e) {
            UnitedLog.error("Decoder", "check image format asciiBytes error=%s", e);
            bytes = null;
        }
        return bytes;
    }

    /**
     * get the image type from the given buffer
     *
     * @param buffer image buffer
     * @return image type
     */
    public static ImageType getImageType(byte[] buffer) {
        ImageType imageType = ImageType.UNKNOWN;

        // buffers of 4 bytes or less are never recognised
        if (buffer == null || buffer.length <= 4) {
            return imageType;
        }

        int length = buffer.length;

        // WebP is tested first; GIF only after JPEG and PNG fail.
        if (isWebp(buffer, length)) {
            return hasWebpAlpha(buffer, length) ? ImageType.WEBP_A : ImageType.WEBP;
        }

        // Bytes are signed, so each is masked before combining; 0xFF, 0xD8 gives 0xFFD8, the JPEG
        // start marker.
        int headerTwo = (buffer[0] << 8 & 0xFF00) | (buffer[1] & 0xFF);
        if (headerTwo == 0xFFD8) {
            return ImageType.JPEG;
        }

        // Indexes 2 and 3 are in range because shorter buffers returned above; 0x89 'P' 'N' 'G'
        // yields 0x89504e47.
        int headerFour = ((headerTwo << 16) & 0xFFFF0000) | ((buffer[2] << 8 & 0xFF00) | (buffer[3] & 0xFF) & 0xFFFF);
        if ((headerFour == 0x89504e47) && (25 < buffer.length)) {
            // Byte 25 is the IHDR colour type (8 signature + 4 length + 4 tag + 8 size + 1 depth);
            // types 3, 4 and 6 map to PNG_A.
            return buffer[25] >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }

        return isGif(buffer, length) ? ImageType.GIF : ImageType.UNKNOWN;
    }
}
