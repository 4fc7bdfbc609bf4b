/*
 * Forwards page events from JavaScript to TraceService. The action call takes a JSON object with a
 * name and an optional flat param object, sends a page event and reports success to the callback.
 */
package com.taobao.browser.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WindVaneInterface;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为track
 */
public class CtUserTrackPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if ("action".equals(action)) {
            action(params, callbackContext);
        } else {
            return false;
        }
        return true;
    }

    @WindVaneInterface
    public final void action(String param, WVCallBackContext callback) {
        try {
            JSONObject req = new JSONObject(param);
            String name = req.getString("name");
            JSONObject param0 = req.optJSONObject("param");
            // The do-while is sound because length() > 0 guarantees at least one key. Every value
            // is read as a string and passed through StringUtil.emptyIfBlank, so {"a":"1","b":" "}
            // ends up with both a and b present.
            if (param0 != null && param0.length() > 0) {
                Iterator<String> keys = param0.keys();
                Map<String, String> speachParam = new HashMap<String, String>();
                do {
                    String key = keys.next();
                    String value = StringUtil.emptyIfBlank(param0.getString(key));
                    speachParam.put(key, value);
                } while (keys.hasNext());
                BundlePlatform.getService(TraceService.class)
                        .sendPageEvent(name, speachParam);
            } else {
                // An absent or empty param object sends the event with a null map.
                BundlePlatform.getService(TraceService.class).sendPageEvent(name, (Map<String, String>) null);
            }
            callback.success();
        } catch (JSONException e) {
            // Non-JSON input and a missing name both raise JSONException and end here with the
            // same message.
            callback.error("param is not json object");
        }

    }
}
