/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.alibaba.security.biometrics.face.auth.util;

import java.security.MessageDigest;

/**
 * 该类用于签名
 * 
 */
public class SignHelper {

    /**
     * 传入字符串,生成MD5
     *
     * @param source 原字符串
     * @return MD5值
     */
    public static String md5(String source) {
        try {
            // Empty input, as StringUtil.isEmpty judges it, and any exception both give null.
            if (!StringUtil.isEmpty(source)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] srcBytes = source.getBytes("UTF-8");
                digest.update(srcBytes);

                byte[] digestBytes = digest.digest();

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    // %02x on a byte prints its unsigned value in two digits, so byte -1 becomes
                    // "ff" and 10 becomes "0a".
                    sb.append(String.format("%02x", digestBytes[i]));
                }

                return sb.toString();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
