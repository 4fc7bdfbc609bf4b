/*
 * A WindVane JavaScript bridge plugin that lets a web page start a QR scan and get the result
 * back. scan stores the page's callback under a fixed request code and routes to the scan page
 * with a fetchCode flag. onActivityResult looks up that callback, passes it to
 * onScanActivityResult, then removes it. Only one pending scan callback is kept at a time.
 */
package com.taobao.cun.service.qrcode.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.browser.jsbridge.CunAbstractPlugin;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.publics.windvane.JavascriptInterface;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.UrlBuilder;

import org.json.JSONException;

public class QrcodePlugin extends CunAbstractPlugin {

    private static final int REQUEST_CODE_SCAN = 1;

    /**
     * Pending callbacks keyed by request code; an entry lives from scan until the matching
     * activity result arrives.
     */
    private final SparseArray<WVCallBackContext> mWvCallBackMap = new SparseArray<WVCallBackContext>();

    @JavascriptInterface
    public void scan(JSONObject jo, WVCallBackContext cb) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Defaults to "true" when there are no arguments or the key is missing or blank, e.g.
        // {"isReturnScanResult":"  "} still sends fetchCode=true; any other string is passed on
        // unchanged.
        String isReturnScanResult = "true";
        if (jo != null) {
            isReturnScanResult = jo.getString("isReturnScanResult");
            if (isReturnScanResult == null || isReturnScanResult.trim().length() == 0) {
                isReturnScanResult = "true";
            }
        }

        // Stored before routing so the result can find it; a second scan before the first returns
        // overwrites the earlier callback.
        mWvCallBackMap.put(REQUEST_CODE_SCAN, cb);
        BundlePlatform.route(mContext, new UrlBuilder().setHost("qrcode/main").setRequestCode((short) REQUEST_CODE_SCAN).addParam("fetchCode", isReturnScanResult).build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results for request codes this plugin did not store are ignored here.
        WVCallBackContext cb = mWvCallBackMap.get(requestCode);
        if (cb != null) {
            switch (requestCode) {
            case REQUEST_CODE_SCAN:
                onScanActivityResult(resultCode, intent, cb);
                break;
            default:
                break;
            }
            // Removed after handling so a later result with the same code cannot reuse the
            // callback.
            mWvCallBackMap.remove(requestCode);
        }
    }

    private void onScanActivityResult(int resultCode, Intent intent, WVCallBackContext cb) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle data = null;
                // A successful result with no extras is reported to the page as an error.
                if (intent != null
                    && (data = intent.getExtras()) != null) {
                    WVResult rlt = new WVResult();
                    org.json.JSONObject obj = new org.json.JSONObject();
                    try {
                        // Missing extras fall back to defaults, e.g. type "unknow" and codeType
                        // "allcode"; the scanned code is sent under both "code" and
                        // "resultString".
                        obj.put("type", data.getString("original-type-compat", "unknow"));
                        obj.put("inputType",data.getString("source-type-compat", ""));
                        obj.put("codeType",data.getString("basic-type-compat", "allcode"));
                        String resultString = data.getString("code", "");
                        obj.put("code",resultString);
                        obj.put("resultString", resultString);
                    } catch (JSONException e) {
                        Logger.logException(e);
                    }
                    rlt.addData("result", obj);
                    rlt.setSuccess();
                    cb.success(rlt);
                } else {
                    cb.error(WvApiPluginUtil.errorResult());
                }
                break;
            // Any result code other than RESULT_OK, including cancellation, reaches the page as an
            // error.
            default:
                cb.error(WvApiPluginUtil.errorResult());
                break;
        }
    }
}
