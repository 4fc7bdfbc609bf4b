// Stand-in for the payment SDK's web bridge that checks the buyer's payment password from a page
// (outside SDK, not available). Payment is a billing stand-in here: the password check is never
// passed, so every call answers an error.
package com.taobao.tao.alipay.export;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class PayPasswrdValidateBridge extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("checkPayPasswordAction".equals(action)) {
            callback.error("{\"ret\":\"HY_FAILED\",\"msg\":\"payment unavailable\"}");
            return true;
        }
        return false;
    }
}
