/*
 * Decides whether an error code is system-level. isSystemError wraps a case-insensitive check
 * against a fixed list of codes and treats null as a system error.
 */
package com.taobao.sdk.seckill.utils;

public class BusinessUtil {

    public static boolean isSystemError(String errorCode) {
        // Starts true so that if the check throws, the code is classed as a system error.
        boolean isError = true;
        try {
            isError = isSystemErrorCode(errorCode);
        } catch (Exception e) {
        }
        return isError;
    }

    /**
     * Returns true for a null code or one of the listed system-level error codes.
     */
    private static boolean isSystemErrorCode(String errorCode) {
        // A missing code counts as a system error.
        if (errorCode == null) {
            return true;
        }
        // The match ignores case, so "fail_sys_flowlimit" matches. Any code not on this list
        // returns false.
        if ("SYSTEM_ERROR".equalsIgnoreCase(errorCode)
                || "ERRCODE_AUTH_REJECT".equalsIgnoreCase(errorCode)
                || "ERRCODE_APP_ACCESS_API_FAIL".equalsIgnoreCase(errorCode)
                || "API_STOP_SERVICE".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_PARAM_MISSING".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_PARAM_FORMAT_ERROR".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_TIMEOUT".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_NOTFOUND".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_INVOKE_ERROR".equalsIgnoreCase(errorCode)
                || "FAIL".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_THROWN_EXCEPTION_CODE".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_ASYNC_TIMEOUT".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_HSF_ASYNC_POOL_FOOL".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_SERVLET_ASYNC_ERROR".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_SERVLET_ASYNC_TIMEOUT".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_EXPIRED_REQUEST".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_SYSTEM_BUSY_ERROR".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_FLOWLIMIT".equalsIgnoreCase(errorCode)
                || "FAIL_SYS_API_STOP_SERVICE".equalsIgnoreCase(errorCode)) {
            return true;
        }
        return false;
    }

}
