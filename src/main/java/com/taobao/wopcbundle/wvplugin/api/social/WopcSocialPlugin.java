/*
 * Serves a WindVane bridge call for praise and follow actions. handleSocial parses the JSON into a
 * WopcSocialParam. When it names an api, a WopcSocialTask sends it through WopcSocialBusinss in
 * the background and replies through a WopcWVApiGatewayContext. When it does not, the raw string
 * is handed to the page's socialPlugin object. Parse failures, a missing socialPlugin and a
 * declined hand-over are reported straight to cb as error messages.
 */
package com.taobao.wopcbundle.wvplugin.api.social;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVApiPlugin;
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
 * sociality, including follow and praise
 */
public class WopcSocialPlugin {
    public static WopcSocialPlugin getInstance() {
        return WopcItemFavoritePluginHolder.instance;
    }

    private WopcSocialPlugin() {}

    /**
     * If context or cb is null, nothing is replied. An empty params string, or one that does not
     * parse, replies ERROR_2001 at once.
     */
    public void handleSocial(Context context, String params, WVCallBackContext cb) {
        if (context == null || cb == null)
            return;

        if (TextUtils.isEmpty(params)) {
            cb.error(WopcError.ERROR_2001.getMessage());
            return;
        }

        // Created before the branch but used only on the task path; the hand-over path replies
        // through cb or the other plugin.
        WopcWVApiGatewayContext wopcGatewayContext =
                new WopcWVApiGatewayContext(context, cb);
        WopcSocialParam wopcSocialParam;
        try {
            wopcSocialParam = new WopcSocialParam(params);
        } catch (Exception e) {
            cb.error(WopcError.ERROR_2001.getMessage());
            return;
        }
        if (! TextUtils.isEmpty(wopcSocialParam.api)) {
            // api given: request it directly
            WopcSocialTask task = new WopcSocialTask(wopcSocialParam, wopcGatewayContext);
            task.execute();
        } else {
            // otherwise hand the call over to the page's socialPlugin
            Object jsObject = cb.getWebview().getJsObject("socialPlugin");
            if (jsObject == null) {
                cb.error(WopcError.ERROR_4001.getMessage());
                return;
            }
            
            // isExecute stays false when the plugin is not a WVApiPlugin, declines the
            // call or throws. Every one of these cases ends in ERROR_5002.
            boolean isExecute = false;
            try {
                if (jsObject instanceof WVApiPlugin) {
                    // The original params string and cb go on unchanged, so the other plugin
                    // answers the page itself; a true result ends this method with no reply from
                    // here.
                    isExecute = ((WVApiPlugin)jsObject).execute("social", params, cb);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            
            if (! isExecute)
                cb.error(WopcError.ERROR_5002.getMessage());
        }
    }

    /**
     * Loaded on the first getInstance call, which creates the shared instance once.
     */
    static class WopcItemFavoritePluginHolder {
        public static WopcSocialPlugin instance = new WopcSocialPlugin();
    }

    /**
     * Parsed bridge fields; unlike the favorite parser, it keeps the whole param object as a
     * string map and forwards it to the request.
     */
    class WopcSocialParam {
        public String api = "";
        public Map<String, String> param = null;
        public String apiName;
        public String methodName;
        public String appKey;
        public String eventName;
        public boolean isAsync;

        public WopcSocialParam(String jsbridageString) {
            JSONObject jsonObj = JSONObject.parseObject(jsbridageString);
            Map<String, String> stringParams = StringUtil.toStringMap(jsonObj.get("WopcApiContext"));

            apiName = stringParams.get("apiName");
            methodName = stringParams.get("methodName");
            appKey = stringParams.get("appKey");
            eventName = jsonObj.containsKey("eventName") ? jsonObj.getString("eventName") : "";
            // isAsync is false when the key is absent, otherwise StringUtil.toBoolean of its
            // string value.
            isAsync = jsonObj.containsKey("isAsync") ? StringUtil.toBoolean(jsonObj.getString("isAsync")) : false;

            // An api that is absent or empty sends the call down the socialPlugin path in
            // handleSocial.
            api = jsonObj.containsKey("api") ? jsonObj.getString("api") : "";
            param = StringUtil.toStringMap(jsonObj.get("param"));
        }

        /**
         * Event key for async replies, e.g. methodName social and eventName praised give
         * social_praised.
         */
        public String getEventKey() {
            return methodName + "_" + eventName;
        }
    }

    class WopcSocialTask extends AsyncTask<Void, Void, MarketingResponse> {
        private WopcWVApiGatewayContext gatewayContext;
        private WopcSocialParam param;

        public WopcSocialTask(WopcSocialParam param, WopcWVApiGatewayContext gatewayContext) {
            this.param = param;
            this.gatewayContext = gatewayContext;
        }

        protected void onPreExecute() {
            super.onPreExecute();;
        }

        /**
         * Runs on the background thread; api is the action name, appKey becomes subType or
         * isvAppkey, and param supplies the remaining request fields.
         */
        protected MarketingResponse fetchResponse(Void... voids) {
            MarketingResponse response = null;

            response = new WopcSocialBusinss().request(param.api, param.appKey, param.param);
            return response;
        }

        /**
         * Runs on the main thread: null or a retCode other than SUCCESS gives ERROR_3002, with
         * retMsg as data in the second case; SUCCESS hands data to replyResult.
         */
        protected void handleResponse(MarketingResponse response) {
            if (response == null) {
                replyError("", WopcError.ERROR_3002);
            } else if (! response.retCode.equals("SUCCESS")) {
                replyError(response.retMsg, WopcError.ERROR_3002);
            } else {
                replyResult(response.data);
            }
        }

        public void replyResult(String data) {
            WopcApiResult result = new WopcApiResult();
            result.setData(data);
            // Async calls get their result through sendWithCallback keyed by getEventKey; other
            // calls finish with sendSuccess.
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

            // Errors are routed the same way, so an async caller never gets sendError.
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
