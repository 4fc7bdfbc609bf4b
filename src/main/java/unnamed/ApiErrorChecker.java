/*
 * Decides whether an API return code string means failure. isFailure delegates to matchesFailCode,
 * which compares the string case-insensitively against a fixed list of failure codes, and any
 * exception thrown while matching is turned into a failure result.
 */
package unnamed;

public class ApiErrorChecker {
    /**
     * Returns true for null, for any listed code in any letter case, and whenever matching throws.
     * For example "fail" or "Fail" both give true, while an unlisted code or an empty string gives
     * false.
     */
    public static boolean isFailure(String ret) {
        try {
            return matchesFailCode(ret);
        } catch (Exception e) {
            return true; // any error while matching counts as a failure
        }
    }
    
    private static boolean matchesFailCode(String string) {
        // The null test comes first so null counts as a failure, because equalsIgnoreCase(null) on
        // each constant would only return false.
        return null == string
                || "SYSTEM_ERROR".equalsIgnoreCase(string)
                || "ERRCODE_AUTH_REJECT".equalsIgnoreCase(string)
                || "ERRCODE_APP_ACCESS_API_FAIL".equalsIgnoreCase(string)
                || "API_STOP_SERVICE".equalsIgnoreCase(string)
                || "FAIL_SYS_PARAM_MISSING".equalsIgnoreCase(string)
                || "FAIL_SYS_PARAM_FORMAT_ERROR".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_TIMEOUT".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_NOTFOUND".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_INVOKE_ERROR".equalsIgnoreCase(string)
                || "FAIL".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_THROWN_EXCEPTION_CODE".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_ASYNC_TIMEOUT".equalsIgnoreCase(string)
                || "FAIL_SYS_HSF_ASYNC_POOL_FOOL".equalsIgnoreCase(string)
                || "FAIL_SYS_SERVLET_ASYNC_ERROR".equalsIgnoreCase(string)
                || "FAIL_SYS_SERVLET_ASYNC_TIMEOUT".equalsIgnoreCase(string)
                || "FAIL_SYS_EXPIRED_REQUEST".equalsIgnoreCase(string)
                || "FAIL_SYS_SYSTEM_BUSY_ERROR".equalsIgnoreCase(string)
                || "FAIL_SYS_FLOWLIMIT".equalsIgnoreCase(string)
                || "FAIL_SYS_API_STOP_SERVICE".equalsIgnoreCase(string);
    }
}
