package android.taobao.apirequest;

import android.taobao.util.TaoLog;

/**
 * Notes an API call that the gateway failed, with the response class it was meant to fill.
 */
public class ApiResMonitor {
    private static final String TAG = "ApiResMonitor";

    public static void report(ApiResult result, String outClassName) {
        if (result == null) {
            return;
        }
        TaoLog.Logw(TAG, "api failed, out=" + outClassName + ", code=" + result.resultCode
                + ", err=" + result.errCode + ", desc=" + result.errDescription);
    }
}
