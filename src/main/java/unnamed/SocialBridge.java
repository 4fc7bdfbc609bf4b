/*
 * Serves social calls from a web page. handleCall validates the JSON argument and parses it into a
 * SocialRequest. When the request names an api, a SocialTask sends it as a follow or praise action
 * through FollowPraiseRequest on a background thread; otherwise the raw argument goes to the
 * page's "socialPlugin" object. Results come back through a WvJsCallback, as an event keyed by
 * method and event name for asynchronous requests, or as a one-shot success or error.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class SocialBridge {
    public static SocialBridge getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return SocialBridgeHolder.instance;
    }

    private SocialBridge() {
    }

    public void handleCall(Context context, String paramStr, WVCallBackContext callbackContext) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null context or callback context returns without replying.
        if (context != null && callbackContext != null) {
            if (TextUtils.isEmpty(paramStr)) {
                callbackContext.error(ErrorCode.paramError.getMessage());
                return;
            }
			WvJsCallback jscb = new WvJsCallback(context, callbackContext);
            SocialBridge.SocialRequest request;
            // Unlike FavoritesBridge, a parse failure here is caught and answered with paramError.
            try {
                request = this.new SocialRequest(paramStr);
            } catch (Exception e) {
                callbackContext.error(ErrorCode.paramError.getMessage());
                return;
            }

            // A missing or empty api falls through to the plugin path below.
            if (!TextUtils.isEmpty(request.api)) {
                this.new SocialTask(request, jscb).execute(new Void[0]);
            } else {
                // Looks up the object the web view holds under "socialPlugin"; null is answered
                // with apiNotInList.
                Object plugin = callbackContext.getWebview().getJsObject("socialPlugin");
                boolean handled = false;
                if (plugin == null) {
                    callbackContext.error(ErrorCode.apiNotInList.getMessage());
                    return;
                }

                try {
                    // A plugin of another type, a false return or a thrown error all leave handled
                    // false, which produces callFailed.
                    if (plugin instanceof WVApiPlugin) {
                        // The plugin receives the full original JSON string under the action
                        // "social", not the parsed request.
                        handled = ((WVApiPlugin) plugin).execute("social", paramStr, callbackContext);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (!handled) {
                    callbackContext.error(ErrorCode.callFailed.getMessage());
                }
            }

        }
    }

    /**
     * Lazily built singleton; JVM class initialization makes the first getInstance thread-safe.
     */
    static class SocialBridgeHolder {
        public static SocialBridge instance = new SocialBridge();

        SocialBridgeHolder() {
        }
    }

    class SocialRequest {
        public String apiName;
        public String methodName;
        public String appKey;
        public String eventName;
        public boolean isAsync;
        public String api = "";
        public Map<String, String> param = null;

        public SocialRequest(String paramString) {
            JSONObject params = JSONObject.parseObject(paramString);
            Map<String, String> context = JsonUtils2.toStringMap(params.get("WopcApiContext"));
            this.apiName = context.get("apiName");
            this.methodName = context.get("methodName");
            this.appKey = context.get("appKey");
            // eventName and api default to "", and isAsync to false, when their keys are absent.
            this.eventName = params.containsKey("eventName") ? params.getString("eventName") : "";
            this.isAsync = params.containsKey("isAsync") ? JsonUtils2.parseBoolean(params.getString("isAsync")) : false;
            this.api = params.containsKey("api") ? params.getString("api") : "";
            // The param object is kept as a string map and passed unchanged to
            // FollowPraiseRequest, which copies it before adding fields.
            this.param = JsonUtils2.toStringMap(params.get("param"));
        }

        /**
         * Key for async replies; for example, methodName "social" and eventName "ok" give
         * "social_ok", and a null methodName yields "null_ok".
         */
        public String buildKey() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.methodName + '_' + this.eventName;
        }
    }

    class SocialTask extends AsyncTask<Void, Void, MarketingResponse> {
        private SocialBridge.SocialRequest request;
        private WvJsCallback callback;

		/**
		 * Runs doRequest on the worker thread; onPostExecute then delivers the result to
		 * handleResponse on the main thread.
		 */
		@Override
		protected MarketingResponse doInBackground(Void[] params) {
            Exist.b(Exist.a() ? 1 : 0);
            return this.doRequest(params);
        }

		@Override
		protected void onPostExecute(MarketingResponse response) {
            Exist.b(Exist.a() ? 1 : 0);
            this.handleResponse(response);
        }

        public SocialTask(SocialBridge.SocialRequest request, WvJsCallback jscb) {
            this.request = request;
            this.callback = jscb;
        }

        @Override
        protected void onPreExecute() {
            Exist.b(Exist.a() ? 1 : 0);
            super.onPreExecute();
        }

        protected MarketingResponse doRequest(Void... params) {
            Exist.b(Exist.a() ? 1 : 0);
			// api is the action name, such as "follow" or "checkPraise"; appKey and param come
			// from the parsed request.
			return (new FollowPraiseRequest()).sendAction(this.request.api, this.request.appKey, this.request.param);
        }

		protected void handleResponse(MarketingResponse response) {
            Exist.b(Exist.a() ? 1 : 0);
            // null becomes networkError with empty data, any retCode but "SUCCESS" becomes
            // networkError with retMsg, and "SUCCESS" sends response.data.
            if (response == null) {
                this.replyError("", ErrorCode.networkError);
            } else if (!response.retCode.equals("SUCCESS")) {
                this.replyError(response.retMsg, ErrorCode.networkError);
            } else {
                this.replySuccess(response.data);
            }
        }

        public void replySuccess(String data) {
            Exist.b(Exist.a() ? 1 : 0);
            PluginResult result = new PluginResult();
            result.setData(data);
            // Async requests fire the keyed event for success and error alike; other requests use
            // the one-shot callback.
            if (this.request != null && this.request.isAsync) {
                this.callback.fireEvent(this.request.buildKey(), result);
            } else {
                this.callback.sendSuccess(result);
            }

        }

        public void replyError(String data, ErrorCode errCode) {
            Exist.b(Exist.a() ? 1 : 0);
            PluginResult result = new PluginResult();
            result.setErrorCode(errCode);
            result.setData(data);
            if (this.request != null && this.request.isAsync) {
                this.callback.fireEvent(this.request.buildKey(), result);
            } else {
                this.callback.sendError(result);
            }

        }
    }

}
