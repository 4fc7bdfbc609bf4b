/*
 * Stand-in for the face verification SDK's StringUtil (outside SDK, not available).
 */
package com.alibaba.security.biometrics.face.auth.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
