/*
 * Holds a WindVane callback context, a keep-callback flag and a JSON object of result fields that
 * callers fill before handing the result on. toString returns text when it is non-null, otherwise
 * the JSON string of data.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class BridgeResult {
    private WVCallBackContext callbackContext = null;
    private boolean keepCallback = false;
    /**
     * Starts as an empty object, so toString yields "{}" when nothing has been added.
     */
    private JSONObject data = new JSONObject();
    private String text = null;

    public BridgeResult() {
    }

    public BridgeResult(WVCallBackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    public void setData(JSONObject data) {
        // A null argument keeps the current object instead of clearing it.
        if (data != null) {
            this.data = data;
        }
    }

    public void addData(String key, String value) {
        // Null keys or values are skipped, and put replaces any existing value under the same key.
        if (key != null && value != null) {
            try {
                this.data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addData(String key, JSONArray value) {
        if (key != null && value != null) {
            try {
                this.data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isKeepCallback() {
        return this.keepCallback;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public WVCallBackContext getCallbackContext() {
        return callbackContext;
    }

    @Override
    public String toString() {
        return (text != null) ? text : this.data.toString();
    }
}
