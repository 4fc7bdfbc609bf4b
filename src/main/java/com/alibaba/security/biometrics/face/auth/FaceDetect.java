/*
 * Translates internal error codes into SDK codes. Five listed codes are rewritten, with 1016 and
 * 1017 both becoming 103, and every other code passes through unchanged.
 */
package com.alibaba.security.biometrics.face.auth;

/**
 * 人脸错误码映射
 *
 */
public class FaceDetect {

    /** 内部错误码与 SDK 错误码映射 */
    public static int mapErrorCode(int errorCode) {
        int result = errorCode;

        if (errorCode == 1003) {
            result = 150;
        } else if (errorCode == 1016) {
            result = 103;
        } else if (errorCode == 1017) {
            result = 103;
        } else if (errorCode == 1023) {
            result = 156;
        } else if (errorCode == 1009) {
            result = 152;
        }

        return result;
    }
}
