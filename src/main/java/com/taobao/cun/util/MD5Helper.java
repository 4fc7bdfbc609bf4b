/*
 * Computes MD5 digests of strings, streams and files and renders them as lowercase 32-character
 * hex strings through toHex. md5File opens the file and hands it to md5Stream, which reads in 4 KB
 * chunks and leaves closing to its caller. Blank strings, missing files and read errors give an
 * empty string instead of a digest.
 */
package com.taobao.cun.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helper class for hashing.
 *
 */
public class MD5Helper {
    public static String md5(String source) {
        if (StringUtil.isEmptyOrWhitespace(source)) {
            return "";
        }

        byte[] linkBytes;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            // Hashing UTF-8 bytes keeps the digest independent of the platform default charset;
            // both checked exceptions are rethrown unchecked since every Java platform must
            // provide MD5 and UTF-8.
            linkBytes = source.getBytes("UTF-8");
            byte[] digestResult = digester.digest(linkBytes);
            return toHex(digestResult);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 should be supported?", e);
        }

    }

    /**
     *
     * @param source 原始字符串
     * @return 生成一个随机的MD5字符串
     */
    public static String randomMd5(String source) {
        // Appends the current millis and a random fraction, so repeated calls with the same source
        // give different digests, and even a blank source is hashed because the suffix is never
        // blank.
        return md5(source + System.currentTimeMillis() + Math.random() * 10000);
    }

    /**
     * Calculate md5 of from an InputStream and return the hex representation of
     * the result.
     * 
     * This method will not close the input stream.
     */
    public static String md5Stream(InputStream inStream) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at end of stream, so a 0-byte read updates nothing and the loop
            // continues.
            while ((read = inStream.read(buffer)) >= 0) {
                digester.update(buffer, 0, read);
            }
            byte[] md5bytes = digester.digest();
            return toHex(md5bytes);
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }

    /**
     * Calculate the md5 of the file and return the hex representation of the
     * result.
     * 
     * @param f
     *            required file
     */
    public static String md5File(File f) {
        if ((f != null) && f.exists()) {
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(f);
                return md5Stream(inStream);
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                // md5Stream leaves the stream open, so the file stream is closed here.
                IoUtil.closeQuietly(inStream);
            }
        }
        return "";
    }

    private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns a negative byte such as -1 into 255, and values below 16 get a leading
            // zero, e.g. 10 becomes "0a", so each byte yields exactly two characters.
            int value = ((int) b) & 0xFF;
            if (value < 0x10) {
                ret.append('0');
            }
            ret.append(Integer.toHexString(value));
        }
        return ret.toString();
    }
}
