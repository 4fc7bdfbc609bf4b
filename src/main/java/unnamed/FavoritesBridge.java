/*
 * Serves a favorites call from a web page. handleCall parses the JSON argument into a FavRequest,
 * and a FavTask then runs the add, delete or check request on a background thread. The
 * MarketingResponse is reported back through a WvJsCallback, either as a one-shot success or error
 * or, for asynchronous requests, as an event named from the method and event names. The bridge is
 * a lazily created singleton with no state of its own.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class FavoritesBridge {
    public static FavoritesBridge getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return FavoritesBridgeHolder.instance;
    }

    private FavoritesBridge() {
    }

    public void handleCall(Context context, String paramStr, WVCallBackContext callbackContext) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null context or callback context returns silently, with no reply.
        if (context != null && callbackContext != null) {
			WvJsCallback jscb = new WvJsCallback(context, callbackContext);
            if (TextUtils.isEmpty(paramStr)) {
                callbackContext.error(ErrorCode.paramError.getMessage());
                return;
            }
            // A malformed JSON argument throws out of this constructor to the caller, and no error
            // reply is sent.
            FavoritesBridge.FavRequest request = this.new FavRequest(paramStr);

            this.new FavTask(request, jscb).execute(new Void[0]);
        }
    }

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and JVM class
     * initialization makes that thread-safe.
     */
    static class FavoritesBridgeHolder {
        public static FavoritesBridge instance = new FavoritesBridge();

        FavoritesBridgeHolder() {
        }
    }

    class FavRequest {
        public String apiName;
        public String methodName;
        public String appKey;
        public String eventName;
        public boolean isAsync;
        public String api = "";
        public String itemId = "";

        public FavRequest(String paramString) {
            JSONObject params = JSONObject.parseObject(paramString);
            Map<String, String> context = JsonUtils2.toStringMap(params.get("WopcApiContext"));
            this.apiName = context.get("apiName");
            this.methodName = context.get("methodName");
            this.appKey = context.get("appKey");
            // Missing keys fall back to "" for eventName and api, and to false for isAsync.
            this.eventName = params.containsKey("eventName") ? params.getString("eventName") : "";
            this.isAsync = params.containsKey("isAsync") ? JsonUtils2.parseBoolean(params.getString("isAsync")) : false;
            this.api = params.containsKey("api") ? params.getString("api") : "";
            Map param = JsonUtils2.toStringMap(params.get("param"));
            this.itemId = (String) param.get("itemId");
        }

        /**
         * Event key for async replies; for example, methodName "fav" and eventName "done" give
         * "fav_done".
         */
        public String buildKey() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.methodName + '_' + this.eventName;
        }
    }

    class FavTask extends AsyncTask<Void, Void, MarketingResponse> {
        private FavoritesBridge.FavRequest request;
        private WvJsCallback callback;

		/**
		 * Runs on the worker thread; onPostExecute then hands the result to handleResponse on the
		 * main thread.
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

        public FavTask(FavoritesBridge.FavRequest request, WvJsCallback jscb) {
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
            MarketingResponse result = null;
            // Any other api value, including the "" default, leaves result null, which
            // handleResponse reports as a network error.
            if (this.request.api.equals("addFavorites")) {
                result = (new AddCollectRequest()).call(this.request.itemId);
            } else if (this.request.api.equals("delFavorites")) {
                result = (new DelFavoritesRequest()).deleteFavorites(this.request.itemId);
            } else if (this.request.api.equals("checkFavorites")) {
                result = (new CheckCollectRequest()).call(this.request.itemId);
            }

            return result;
        }

        protected void handleResponse(MarketingResponse response) {
            Exist.b(Exist.a() ? 1 : 0);
            // There are three outcomes: null becomes networkError with empty data, a retCode other
            // than "SUCCESS" becomes networkError carrying retMsg, and only "SUCCESS" sends
            // response.data.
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
            // Async requests fire the keyed event for both success and failure; other requests use
            // the plain success or error callback.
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
