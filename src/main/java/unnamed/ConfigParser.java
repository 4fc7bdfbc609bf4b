/*
 * Builds call configs from a JSON parameter string and the calling page. Each parser returns null
 * when params is empty, when the JSON cannot be parsed, or when a required key is empty, because
 * any exception is swallowed. Otherwise it fills defaults for optional keys and takes url, host
 * and seller nick from apiCall's current URL.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class ConfigParser {
    /**
     * Requires apiName, methodName and appKey. A null apiCall is allowed and yields a config whose
     * url, host and sellerNick stay null.
     */
    public static ApiConfig parseApiConfig(ApiCall apiCall, String params) {
        ApiConfig config = null;
        if (!TextUtils.isEmpty(params)) {
            ApiConfig tmp = new ApiConfig();
            try {
                JSONObject jo = JSONObject.parseObject(params);
                String apiName = jo.getString("apiName");
                String methodName = jo.getString("methodName");
                String appKey = jo.getString("appKey");
                if (!TextUtils.isEmpty(apiName) && !TextUtils.isEmpty(methodName) && !TextUtils.isEmpty(appKey)) {
                    tmp.apiName = apiName;
                    tmp.methodName = methodName;
                    tmp.appKey = appKey;
                    // A missing methodParam becomes "{}", a missing eventName becomes "" and a
                    // missing isAsync becomes false. A methodParam or eventName key that is
                    // present with a null value still reads as null.
                    tmp.methodParam = jo.containsKey("methodParam") ? jo.getString("methodParam") : "{}";
                    tmp.eventName = jo.containsKey("eventName") ? jo.getString("eventName") : "";
                    tmp.isAsync = jo.containsKey("isAsync") ? JsonUtils2.asBoolean(jo.getString("isAsync")) : false;
                    if (apiCall == null) {
                        config = tmp;
                    } else {
                        tmp.url = apiCall.getUrl();
                        tmp.host = UriUtils2.extractHost(tmp.url);
                        tmp.sellerNick = UriUtils2.extractSellerNick(tmp.url);
                        config = tmp;
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        return config;
    }

    /**
     * Unlike parseApiConfig, a null apiCall returns null up front; only appKey is required.
     */
    public static EventConfig parseEventConfig(ApiCall apiCall, String params) {
        EventConfig config = null;
        if (!TextUtils.isEmpty(params) && apiCall != null) {
            EventConfig tmp = new EventConfig();
            try {
                JSONObject jo = JSONObject.parseObject(params);
                String appKey = jo.getString("appKey");
                if (!TextUtils.isEmpty(appKey)) {
                    tmp.appKey = appKey;
                    // refresh is read whether or not the key exists, so its default depends on how
                    // JsonUtils2.asBoolean treats null.
                    tmp.refresh = JsonUtils2.asBoolean(jo.get("refresh"));
                    tmp.eventName = jo.containsKey("eventName") ? jo.getString("eventName") : "";
                    tmp.isAsync = jo.containsKey("isAsync") ? JsonUtils2.asBoolean(jo.getString("isAsync")) : false;
                    tmp.url = apiCall.getUrl();
                    tmp.host = UriUtils2.extractHost(tmp.url);
                    tmp.sellerNick = UriUtils2.extractSellerNick(tmp.url);

                    config = tmp;
                }
            } catch (Exception e) {
                // ignored
            }
        }

        return config;
    }

    /**
     * Only appKey is required; activityId is also taken from the URL.
     */
    public static InitConfig parseInitConfig(ApiCall apiCall, String params) {
        InitConfig config = null;
        if (!TextUtils.isEmpty(params)) {
            InitConfig tmp = new InitConfig();
            try {
                JSONObject jo = JSONObject.parseObject(params);
                String appKey = jo.getString("appKey");
                if (!TextUtils.isEmpty(appKey)) {
                    tmp.appKey = appKey;
                    tmp.eventName = jo.containsKey("eventName") ? jo.getString("eventName") : "";
                    tmp.isAsync = jo.containsKey("isAsync") ? JsonUtils2.asBoolean(jo.getString("isAsync")) : false;
                    // A null apiCall throws here, inside the try, so the method returns null
                    // instead of failing.
                    tmp.url = apiCall.getUrl();
                    tmp.host = UriUtils2.extractHost(tmp.url);
                    tmp.sellerNick = UriUtils2.extractSellerNick(tmp.url);
                    tmp.activityId = UriUtils2.extractActivityId(tmp.url);

                    config = tmp;
                }
            } catch (Exception e) {
                // ignored
            }
        }

        return config;
    }

    /**
     * Same as parseInitConfig except that neither sellerNick nor activityId is filled; a null
     * apiCall likewise ends in null.
     */
    public static AuthListConfig parseAuthListConfig(ApiCall apiCall, String params) {
        AuthListConfig config = null;
        if (!TextUtils.isEmpty(params)) {
            AuthListConfig tmp = new AuthListConfig();
            try {
                JSONObject jo = JSONObject.parseObject(params);
                String appKey = jo.getString("appKey");
                if (!TextUtils.isEmpty(appKey)) {
                    tmp.appKey = appKey;
                    tmp.eventName = jo.containsKey("eventName") ? jo.getString("eventName") : "";
                    tmp.isAsync = jo.containsKey("isAsync") ? JsonUtils2.asBoolean(jo.getString("isAsync")) : false;
                    tmp.url = apiCall.getUrl();
                    tmp.host = UriUtils2.extractHost(tmp.url);

                    config = tmp;
                }
            } catch (Exception e) {
                // ignored
            }
        }

        return config;
    }
}
