/*
 * Adapts ApiCall to a web view JS bridge callback context. Results are serialized with toJson and
 * returned as success, as failure or as a named event. getUrl reports the web view's current URL,
 * which ConfigParser uses for host and seller nick.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WvJsCallback implements ApiCall {
    private Context context;
    private WVCallBackContext callbackContext;

    public WvJsCallback(Context ctx, WVCallBackContext db) {
        callbackContext = db;
        context = ctx;
    }

    @Override
    public void success(PluginResult result) {
        WVResult wvResult = new WVResult();
        wvResult.setSuccess();
        // If toJson does not give a valid JSON object, the data is left unset, but the success is
        // still delivered.
        try {
            wvResult.setData(new JSONObject(result.toJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackContext.success(wvResult);
    }

    @Override
    public void error(PluginResult result) {
        WVResult wvResult = new WVResult();
        wvResult.setResult("HY_FAILED");
        try {
            wvResult.setData(new JSONObject(result.toJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackContext.error(wvResult);
    }

    @Override
    public void fireEvent(String event, PluginResult result) {
        // Events carry the raw JSON string rather than a WVResult.
        callbackContext.fireEvent(event, result.toJson());
    }

    @Override
    public String getUrl() {
        return callbackContext.getWebview().getUrl();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
