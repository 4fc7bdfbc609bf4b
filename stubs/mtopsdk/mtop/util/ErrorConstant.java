/*
 * Stand-in for the API gateway client's ErrorConstant (outside SDK, not available): the gateway's
 * result codes and their classes. Codes from the server start with FAIL_SYS_ (gateway) or are the
 * business's own; codes the client makes itself start with ANDROID_SYS_.
 */
package mtopsdk.mtop.util;

import java.util.Arrays;
import java.util.List;

public class ErrorConstant {

    public static final String SUCCESS = "SUCCESS";

    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String ERRMSG_NETWORK_ERROR = "网络请求异常";
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";
    public static final String ERRCODE_API_41X_ANTI_ATTACK = "ANDROID_SYS_API_41X_ANTI_ATTACK";
    public static final String ERRCODE_API_FLOW_LIMIT_LOCKED = "ANDROID_SYS_API_FLOW_LIMIT_LOCKED";
    public static final String ERRCODE_MTOPSDK_INIT_ERROR = "ANDROID_SYS_MTOPSDK_INIT_ERROR";
    public static final String ERRCODE_ILLEGAL_REQUEST = "ANDROID_SYS_ILLEGAL_REQUEST";
    public static final String ERRCODE_JSONDATA_PARSE_ERROR = "ANDROID_SYS_JSONDATA_PARSE_ERROR";

    public static final String ERRCODE_SERVICE_NOT_FOUND = "FAIL_SYS_HSF_NOTFOUND";
    public static final String ERRMSG_SERVICE_NOT_FOUND = "服务不存在";
    public static final String ERRCODE_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERRCODE_SID_INVALID = "ERR_SID_INVALID";
    public static final String ERRCODE_EXPIRED_REQUEST = "FAIL_SYS_EXPIRED_REQUEST";

    /** Codes with a fixed number; the number is what a user is shown for a system error. */
    private static final List<String> NUMBERED_CODES = Arrays.asList(
            ERRCODE_NETWORK_ERROR, ERRCODE_NO_NETWORK, ERRCODE_API_41X_ANTI_ATTACK,
            ERRCODE_API_FLOW_LIMIT_LOCKED, ERRCODE_MTOPSDK_INIT_ERROR, ERRCODE_ILLEGAL_REQUEST,
            ERRCODE_JSONDATA_PARSE_ERROR, ERRCODE_SERVICE_NOT_FOUND, ERRCODE_SESSION_EXPIRED,
            ERRCODE_EXPIRED_REQUEST, "FAIL_SYS_PARAM_MISSING", "FAIL_SYS_PARAM_FORMAT_ERROR",
            "FAIL_SYS_HSF_TIMEOUT", "FAIL_SYS_HSF_INVOKE_ERROR", "FAIL_SYS_HSF_THROWN_EXCEPTION_CODE",
            "FAIL_SYS_HSF_ASYNC_TIMEOUT", "FAIL_SYS_HSF_ASYNC_POOL_FOOL", "FAIL_SYS_SERVLET_ASYNC_ERROR",
            "FAIL_SYS_SERVLET_ASYNC_TIMEOUT", "FAIL_SYS_SYSTEM_BUSY_ERROR", "FAIL_SYS_FLOWLIMIT",
            "FAIL_SYS_API_STOP_SERVICE", "FAIL_SYS_TRAFFIC_LIMIT", "FAIL_SYS_USER_VALIDATE");

    public static final int INT_UNKNOWN_ERROR = 10000;

    public static boolean isSuccess(String code) {
        return SUCCESS.equals(code);
    }

    public static boolean isSystemError(String code) {
        return code != null && code.startsWith("FAIL_SYS_");
    }

    public static boolean isMtopSdkError(String code) {
        return code != null && code.startsWith("ANDROID_SYS_");
    }

    public static boolean isSessionInvalid(String code) {
        return ERRCODE_SESSION_EXPIRED.equals(code) || ERRCODE_SID_INVALID.equals(code);
    }

    public static boolean isNetworkError(String code) {
        return ERRCODE_NETWORK_ERROR.equals(code) || ERRCODE_NO_NETWORK.equals(code);
    }

    public static boolean isExpiredRequest(String code) {
        return ERRCODE_EXPIRED_REQUEST.equals(code);
    }

    public static boolean is41XResult(String code) {
        return ERRCODE_API_41X_ANTI_ATTACK.equals(code);
    }

    public static boolean isApiLockedResult(String code) {
        return ERRCODE_API_FLOW_LIMIT_LOCKED.equals(code);
    }

    /** The number of a known code (10001 on), or INT_UNKNOWN_ERROR. */
    public static int getIntErrCodeByStrErrorCode(String code) {
        int index = NUMBERED_CODES.indexOf(code);
        return index < 0 ? INT_UNKNOWN_ERROR : INT_UNKNOWN_ERROR + 1 + index;
    }
}
