/*
 * Builds a session from the page's cookies. Callers pass an app key and domain, or an InitConfig.
 * The JSESSIONID and CSRF_TOKEN cookies are read, and a TokenFetchTask runs the blocking
 * TaeSessionRequest off the main thread. Its outcome reaches the caller's ResultCallback5, or for
 * initSession the JS side through dispatchSuccess and dispatchError.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.util.HashMap;
import java.util.Map;

public class SessionHelper {
    /**
     * doInBackground runs the blocking request on a worker thread, and onPostExecute delivers the
     * result on the main thread.
     */
    static class TokenFetchTask extends AsyncTask<Void, Void, MarketingResponse>{
        private String appKey;
        private String domain;
        private String jsessionId;
        private String csrfToken;
        private ResultCallback5 callback;

        public TokenFetchTask(String appKey, String domain, String jsessionId, String csrfToken, ResultCallback5 callback) {
            this.appKey = appKey;
            this.domain = domain;
            this.jsessionId = jsessionId;
            this.csrfToken = csrfToken;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MarketingResponse doInBackground(Void... voids) {
            TaeSessionRequest request = new TaeSessionRequest();
            return request.fetchSession(appKey, domain, jsessionId, csrfToken);
        }

        @Override
        protected void onPostExecute(MarketingResponse resp) {
            if (callback != null) {
                // Only retCode "SUCCESS" counts as success. Everything else, including a null
                // response, is reported as networkError, with the body when there is one.
                if (resp != null && resp.retCode.equals("SUCCESS")) {
                    callback.onSuccess(resp.body);
                } else {
                    ErrorCode errCode = ErrorCode.networkError;
                    if (resp == null) {
                        callback.onError("", errCode);
                    } else {
                        callback.onError(resp.body, errCode);
                    }
                }
            }
        }
    }

    /**
     * Async configs are answered with an event named by eventKey, such as "login_init"; otherwise,
     * and for a null config, through error. A null apiCall drops the result.
     */
    static void dispatchError(ApiCall apiCall, InitConfig config, PluginResult result) {
        if (apiCall != null) {
            if (config != null && config.isAsync) {
                apiCall.fireEvent(config.eventKey(), result);
            } else {
                apiCall.error(result);
            }
        }
    }

    static void dispatchSuccess(ApiCall apiCall, InitConfig config, PluginResult result) {
        if (apiCall != null) {
            if (config != null && config.isAsync) {
                apiCall.fireEvent(config.eventKey(), result);
            } else {
                apiCall.success(result);
            }
        }
    }

    public static void requestTokenByCookie(String appKey, String domain, ResultCallback5 callback) {
        // An empty appKey or domain is also reported as cookieEmpty, and no request is made.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(domain)) {
            if (callback != null) {
                callback.onError("", ErrorCode.cookieEmpty);
            }
            return;
        }
        Map<String, String> cookies = parseCookies(appKey);
        if (cookies == null || cookies.size() <= 0) {
            if (callback != null) {
                callback.onError("", ErrorCode.cookieEmpty);
            }
        } else {
            // Missing cookies give null values in the request parameters rather than an error.
            TokenFetchTask task = new TokenFetchTask(appKey, domain, cookies.get("JSESSIONID"), cookies.get("CSRF_TOKEN"), callback);
            task.execute();
        }
    }

    public static void initSession(InitConfig initCh, ApiCall apiCall) {
        // A null config is reported as paramError; dispatchError then falls back to apiCall.error.
        if (initCh == null) {
            PluginResult result = new PluginResult();
            result.setErrorCode(ErrorCode.paramError);
            dispatchError(apiCall, initCh, result);
            return;
        }

        Map<String, String> cookies = parseCookies(initCh.url);
        if (cookies == null || cookies.size() <= 0) {
            PluginResult result = new PluginResult();
            result.setErrorCode(ErrorCode.cookieEmpty);
            dispatchError(apiCall, initCh, result);
        } else {
            ResultCallback5 callback = new TaskResultCallback(apiCall, initCh);
            // The page host from the config serves as the domain parameter.
            TokenFetchTask task = new TokenFetchTask(initCh.appKey, initCh.host,
                    cookies.get("JSESSIONID"), cookies.get("CSRF_TOKEN"), callback);
            task.execute();
        }
    }

    /**
     * Splits the cookie string on ";" and each item on "=", trimming only the name: "a=1; b=2"
     * gives {a:1, b:2}, while an item such as "c=x=y" or one without "=" is dropped. Returns null
     * when there is no cookie, and an empty map when no item parses.
     */
    public static Map<String, String> parseCookies(String url) {
        Map<String, String> res = null;
        String cookie = CookieProvider.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            String[] items = cookie.split(";");
            if (items != null && items.length > 0) {
                res = new HashMap<>();
                for (String item : items) {
                    String[] kv = item.split("=");
                    if (kv.length == 2) {
                        res.put(kv[0].trim(), kv[1]);
                    }
                }
            }
        }

        return res;
    }
}
