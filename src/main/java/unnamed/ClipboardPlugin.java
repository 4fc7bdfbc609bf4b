/*
 * Singleton that lets a web page read or write the system clipboard. execute parses the JSON
 * request into ClipParams and dispatches on its api field. get returns the trimmed text of the
 * first clip item, and set stores plain text; each reply is a JSON map sent through the callback.
 * A missing api is reported as paramMissing through WvJsCallback, and an unrecognised api as
 * invalidMethod.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ClipboardPlugin {
    static class Holder {
        public static ClipboardPlugin INSTANCE = new ClipboardPlugin();
    }

    public static ClipboardPlugin getInstance() {
        return Holder.INSTANCE;
    }

    public void execute(Context context, String url, WVCallBackContext callback) {
        // Without a context or a callback there is no reply at all.
        if (context == null || callback == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            callback.error(ErrorCode.paramError.getMessage());
            return;
        }
        // A body that parses to null leaves every field null, so it falls into the missing-api
        // branch.
        ClipParams calendarParams = new ClipParams(url);
        WvJsCallback successCallback = new WvJsCallback(context, callback);
        if (TextUtils.isEmpty(calendarParams.api)) {
            PluginResult result = new PluginResult();
            result.setError(ErrorCode.paramMissing);
            successCallback.sendError(result);

        } else if ("get".equals(calendarParams.api)) {
            CharSequence temp = this.getClipText(context);
            Map map = new HashMap();
            // An empty or non-text clipboard gives an empty copyText, as in
            // {"copyText":"","result":"success"}.
            map.put("copyText", temp == null ? "" : temp.toString());
            map.put("result", "success");

            callback.success(JSON.toJSONString(map));
        } else if ("set".equals(calendarParams.api)) {
            if (!TextUtils.isEmpty(calendarParams.text)) {
                this.setClipText(context, calendarParams.text);
                Map map = new HashMap();
                map.put("setText", calendarParams.text);
                map.put("result", "success");

                callback.success(JSON.toJSONString(map));
            } else {
                Map map = new HashMap();
                map.put("result", "error:no text");

                callback.success(JSON.toJSONString(map));
            }
        } else {
            callback.error(ErrorCode.invalidMethod.getMessage());
        }
    }

    public CharSequence getClipText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item is read. A null clip, item or text gives null, and any text is
        // trimmed.
        ClipData.Item item = (clip == null ? null : clip.getItemAt(0));
        return (item == null || item.getText() == null ? null : item.getText().toString().trim());
    }

    public void setClipText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is created with no label.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    class ClipParams {
        public String apiName;
        public String methodName;
        public String appKey;
        public String api;
        public String text;

        public ClipParams(String jsonString) {
            parse(jsonString);
        }

        public void parse(String jsonString) {
            JSONObject jsonObject = JSONObject.parseObject(jsonString);
            if (jsonObject != null) {
                Map<String, String> context = JsonUtils2.toStringMap(jsonObject.get("WopcApiContext"));
                // apiName, methodName, api and text come from the top level. Only appKey comes
                // from WopcApiContext, and a missing context gives an empty appKey.
                apiName = jsonObject.getString("apiName");
                methodName = jsonObject.getString("methodName");
                api = jsonObject.getString("api");
                text = jsonObject.getString("text");
                appKey = context == null ? "" : context.get("appKey");
            }
        }
    }
}
