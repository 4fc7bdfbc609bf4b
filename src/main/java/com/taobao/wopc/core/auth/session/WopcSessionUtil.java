/*
 * Builds a server session for an app key and domain from the JSESSIONID and CSRF_TOKEN cookies
 * read through MarketingWV. The request runs on a background AsyncTask, and the outcome is
 * reported through a WopcSyncSessionCallBack on the main thread. syncSession reports straight to
 * the caller's callback. syncSessionForApi instead wraps the outcome in a WopcApiResult and
 * replies through the gateway context, by event callback for async calls and by success or error
 * otherwise.
 */
package com.taobao.wopc.core.auth.session;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.adapter.wv.MarketingWV;
import com.taobao.wopc.core.WopcApiGatewayContext;
import com.taobao.wopc.core.WopcApiResult;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopc.core.data.WopcConfigApiParam;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：session相关util
 * </pre>
 */
public class WopcSessionUtil {
    /**
     * 同步session
     *
     * @param appKey
     * @param domain
     */
    public static void syncSession(String appKey, String domain, WopcSyncSessionCallBack callBack) {
        // Empty input fails at once with ERROR_7002 and an empty response; callBack may be null.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(domain)) {
            if (null != callBack)
                callBack.onFailure("", WopcError.ERROR_7002);
            return;
        }

        Map<String, String> _cookies = parseCookies(appKey);

        // A null map and an empty map both mean there are no cookies to send.
        if (_cookies == null || _cookies.size() <= 0) {
            if (null != callBack)
                callBack.onFailure("", WopcError.ERROR_7002);
            return;
        }

        // Either value is null when its cookie is absent, and it is passed on unchanged.
        SyncSessionTask syncSessionTask = new SyncSessionTask(appKey, domain, _cookies.get("JSESSIONID"), _cookies.get("CSRF_TOKEN"), callBack);
        // An AsyncTask can run only once, so each call builds a new one. execute must be called on
        // the main thread.
        syncSessionTask.execute();
    }


    /**
     * api同步session
     *
     * @param param 同步session需要的网络请求参数
     * @param context jsapi回调上下文
     */
    public static void syncSessionForApi(final WopcConfigApiParam param, final WopcApiGatewayContext context) {

        if (param == null) {
            // A null param still gets a reply with ERROR_2001, and replyError then falls back to
            // sendError.
            WopcApiResult result = new WopcApiResult();
            result.setError(WopcError.ERROR_2001);
            replyError(context, param, result);
            return;
        }

        Map<String, String> _cookies = parseCookies(param.url);

        if (_cookies == null || _cookies.size() <= 0) {
            WopcApiResult result = new WopcApiResult();
            result.setError(WopcError.ERROR_7002);
            replyError(context, param, result);
            return;
        }

        // Failures from the task are reported as ERROR_7002, not as the error passed in, together
        // with the raw response text.
        final WopcSyncSessionCallBack callBack = new WopcSyncSessionCallBack() {
            @Override
            public void onSuccess(String response) {
                WopcApiResult result = new WopcApiResult();
                result.setData(response);
                replySuccess(context, param, result);
            }

            @Override
            public void onFailure(String response, WopcError error) {
                WopcApiResult result = new WopcApiResult();
                result.setError(WopcError.ERROR_7002);
                result.setData(response);
                replyError(context, param, result);
            }
        };

        // param.host is sent as the domain.
        SyncSessionTask syncSessionTask = new SyncSessionTask(param.appKey, param.host, _cookies.get("JSESSIONID"), _cookies.get("CSRF_TOKEN"), callBack);
        syncSessionTask.execute();
    }

    public static Map<String, String> parseCookies(String url) {
        String cookieContent = MarketingWV.getInstance().getCookie(url);

        // Returns null when there is no cookie string. Otherwise it returns a map, which is empty
        // if no segment contains an "=" sign.
        if (!TextUtils.isEmpty(cookieContent)) {

            String[] content = cookieContent.split(";");
            if (content != null && content.length > 0) {
                Map<String, String> tempMap = new HashMap<>();
                // Names are trimmed but values are not, so "a=1; b=2" maps a to "1" and b to "2".
                // A repeated name keeps its last value.
                for (String str : content) {
                    String[] keyVal = str.split("=", 2);
                    // Only the first "=" separates name and value, so "k=a=b" yields "a=b",
                    // "k=v==" yields "v==" and "k=" yields an empty value.
                    if (keyVal.length == 2)
                        tempMap.put(keyVal[0].trim(), keyVal[1]);
                }
                return tempMap;
            }
        }

        return null;
    }

    private static void replyError(WopcApiGatewayContext context, WopcConfigApiParam param, WopcApiResult result) {
        if (context == null) {
            return;
        }
        // Async calls answer through the event callback for both outcomes, and other calls use
        // sendError. A null context sends nothing.
        if (param != null && param.isAsync) {
            context.sendWithCallback(param.getEventKey(), result);
        } else {
            context.sendError(result);
        }
    }

    private static void replySuccess(WopcApiGatewayContext context, WopcConfigApiParam param, WopcApiResult result) {
        if (context == null) {
            return;
        }
        // Same routing as replyError, except that the non-async path uses sendSuccess.
        if (param != null && param.isAsync) {
            context.sendWithCallback(param.getEventKey(), result);
        } else {
            context.sendSuccess(result);
        }
    }

    /**
     * Runs the blocking session request on a worker thread and hands the response to the callback
     * on the main thread.
     */
    static class SyncSessionTask extends AsyncTask<Void, Void, MarketingResponse> {

        private String appKey;

        private String domain;

        private String jsessionId;

        private String csrfToken;

        private WopcSyncSessionCallBack callBack;

        public SyncSessionTask(String appKey, String domain, String jsessionId, String csrfToken, WopcSyncSessionCallBack callBack) {
            this.appKey = appKey;
            this.domain = domain;
            this.jsessionId = jsessionId;
            this.csrfToken = csrfToken;
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MarketingResponse doInBackground(Void... voids) {
            WopcSyncSessionBusinss businss = new WopcSyncSessionBusinss();
            // This is a blocking call, kept off the main thread by doInBackground.
            return businss.requestSession(appKey, domain, jsessionId, csrfToken);
        }

        @Override
        protected void onPostExecute(MarketingResponse response) {
            handleResponse(response);
        }

        protected void handleResponse(MarketingResponse response) {
            // Only a non-null response with retCode SUCCESS counts as success. Anything else
            // reports ERROR_3002 with the response text, or with an empty string when the response
            // is null.
            if (callBack != null) {
                if (response != null && response.retCode
                    .equals("SUCCESS")) {
                    callBack.onSuccess(response.jsonData);
                } else {
                    // 网关_同步session失败
                    callBack.onFailure(response == null ? "" : response.jsonData, WopcError.ERROR_3002);
                }
            }
        }
    }
}
