/*
 * Serves a WindVane bridge call that adds, removes or checks a favorite item. handleFavorite
 * checks the JSON string, parses it into a WopcFavoriteParam and starts a WopcFavoriteTask. The
 * task picks the request class by the api field in doInBackground and sends the outcome through a
 * WopcWVApiGatewayContext in onPostExecute. Input errors go straight to the callback, while
 * request results go through the gateway context. One shared instance is reached through a holder
 * class.
 */
package com.taobao.wopcbundle.wvplugin.api.favorite;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.WopcApiResult;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopcbundle.WopcWVApiGatewayContext;

import java.util.Map;

/**
 * favorite plugin: add, delete and check favorites
 */
public class WopcFavoritePlugin {
    public static WopcFavoritePlugin getInstance() {
        return WopcItemFavoritePluginHolder.instance;
    }

    private WopcFavoritePlugin() {}

    /**
     * If context or cb is null, nothing is replied. An empty param, or one that does not parse,
     * replies ERROR_2001 at once. Otherwise the reply comes later from the AsyncTask.
     */
    public void handleFavorite(Context context, String param, WVCallBackContext cb) {
        if (context == null || cb == null)
            return;

        if (TextUtils.isEmpty(param)) {
            cb.error(WopcError.ERROR_2001.getMessage());
            return;
        }

        WopcWVApiGatewayContext wopcGatewayContext = new WopcWVApiGatewayContext(context, cb);
        WopcFavoriteParam wopcFavoriteParam;
        try {
            wopcFavoriteParam = new WopcFavoriteParam(param);
        } catch (Exception e) {
            cb.error(WopcError.ERROR_2001.getMessage());
            return;
        }

        WopcFavoriteTask task = new WopcFavoriteTask(wopcFavoriteParam, wopcGatewayContext);
        // Returns at once; AsyncTask runs the request on a background thread and delivers the
        // reply later on the main thread.
        task.execute();
    }

    /**
     * The holder class is initialized on its first access from getInstance, so the shared instance
     * is created once, lazily.
     */
    static class WopcItemFavoritePluginHolder {
        public static WopcFavoritePlugin instance = new WopcFavoritePlugin();
    }

    /**
     * Holds the fields read from the bridge JSON; any exception in the constructor becomes
     * ERROR_2001 in handleFavorite.
     */
    class WopcFavoriteParam {
        public String api = "";
        public String itemId = "";
        public String apiName;
        public String methodName;
        public String appKey;
        public String eventName;
        public boolean isAsync;

        public WopcFavoriteParam(String param) {
            JSONObject jsonObj = JSONObject.parseObject(param);
            Map<String, String> stringParams = StringUtil.toStringMap(jsonObj.get("WopcApiContext"));

            apiName = stringParams.get("apiName");
            methodName = stringParams.get("methodName");
            appKey = stringParams.get("appKey");
            // A missing eventName, isAsync or api falls back to empty, false or empty, so
            // fetchResponse compares api without a null check.
            eventName = jsonObj.containsKey("eventName") ? jsonObj.getString("eventName") : "";
            isAsync = jsonObj.containsKey("isAsync") ? StringUtil.toBoolean(jsonObj.getString("isAsync")) : false;
            api = jsonObj.containsKey("api") ? jsonObj.getString("api") : "";
            // The item id comes from the nested param object, e.g. api addFavorites with param
            // {itemId: 123} gives api addFavorites and itemId 123.
            itemId = StringUtil.toStringMap(jsonObj.get("param")).get("itemId");
        }

        /**
         * Key for async replies, e.g. methodName favorite and eventName done give favorite_done.
         */
        public String getEventKey() {
            return methodName + "_" + eventName;
        }
    }

    class WopcFavoriteTask extends AsyncTask<Void, Void, MarketingResponse> {
        private WopcWVApiGatewayContext gatewayContext;
        private WopcFavoriteParam param;

        public WopcFavoriteTask(WopcFavoriteParam param, WopcWVApiGatewayContext gatewayContext) {
            this.param = param;
            this.gatewayContext = gatewayContext;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the background thread; an api other than the three names returns null, which
         * handleResponse reports as ERROR_3002 with empty data.
         */
        protected MarketingResponse fetchResponse(Void... voids) {
            MarketingResponse response = null;
            if (param.api.equals("addFavorites")) {
                response = new WopcAddCollectBusinss().addCollect(param.itemId);
            } else if (param.api.equals("delFavorites")) {
                response = new WopcDelCollectBusinss().delCollect(param.itemId);
            } else if (param.api.equals("checkFavorites")) {
                response = new WopcCheckCollectBusinss().checkCollect(param.itemId);
            }

            return response;
        }

        /**
         * Runs on the main thread: null gives ERROR_3002 with empty data, a retCode other than
         * SUCCESS gives ERROR_3002 with retMsg as data, and SUCCESS passes response.data to
         * replyResult.
         */
        protected void handleResponse(MarketingResponse response) {
            if (response == null) {
                replyError("", WopcError.ERROR_3002);
            } else if (!response.retCode.equals("SUCCESS")) {
                replyError(response.retMsg, WopcError.ERROR_3002);
            } else {
                replyResult(response.data);
            }
        }

        public void replyResult(String data) {
            WopcApiResult result = new WopcApiResult();
            result.setData(data);
            // With isAsync the result goes to sendWithCallback under the event key; otherwise
            // sendSuccess completes the bridge call.
            if (param != null && param.isAsync) {
                gatewayContext.sendWithCallback(param.getEventKey(), result);
            } else {
                gatewayContext.sendSuccess(result);
            }
        }

        public void replyError(String data, WopcError error) {
            WopcApiResult result = new WopcApiResult();
            result.setError(error);
            result.setData(data);

            // Errors follow the same routing as replyResult, so an async caller receives failures
            // through the event key, not through sendError.
            if (param != null && param.isAsync) {
                gatewayContext.sendWithCallback(param.getEventKey(), result);
            } else {
                gatewayContext.sendError(result);
            }
        }

        @Override
        protected MarketingResponse doInBackground(Void... params) {
            return fetchResponse(params);
        }

        @Override
        protected void onPostExecute(MarketingResponse marketingResponse) {
            handleResponse(marketingResponse);
        }
    }

}
