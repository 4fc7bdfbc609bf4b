/*
 * Builds and sends the auth-info query with the caller's app, action, URLs and SDK version, and
 * turns a SUCCESS response into an AppLinkConfig. Business parameters are sent as one JSON string
 * under extra, and h5Url is sent only when it is non-empty. Parsing copies each response key to a
 * config field, some under different names, and defaults flags to 0.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 授权信息请求
 */
public class AuthInfoRequest extends BaseRequest2 {

    public AuthInfoRequest(){
        this.apiName = "mtop.interact.applink.authinfo";
    }
    
    public boolean requestAuthInfo(String appKey, String packageName, String action, String backUrl, String h5Url, String sdkVersion, Map<String, String> bussinessParams, MarketingApi.ResponseCallback responseCallback) {
        HashMap<String, Serializable> authParams = buildAuthParams(appKey, packageName, action, backUrl, h5Url, sdkVersion, bussinessParams);
        return send(authParams, responseCallback);
    }
    
    private HashMap<String, Serializable> buildAuthParams(String appKey, String packageName, String action, String backUrl, String h5Url, String sdkVersion, Map<String, String> bussinessParams) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        params.put("action", action);
        params.put("backUrl", backUrl);
        params.put("sdkVersion", sdkVersion);
        // A null map sends no extra key. Otherwise the map is serialized as a JSON string, so a
        // map of a to "1" becomes {"a":"1"}.
        if (bussinessParams != null) {
            params.put("extra", JSONObject.toJSONString(bussinessParams));
        }
        // A null or empty h5Url is left out rather than sent as an empty value.
        if(!TextUtils.isEmpty(h5Url)){
            params.put("h5Url", h5Url);
        }

        return params;
    }
    
    /**
     * 解析所有授权相关信息
     */
    public static AppLinkConfig parseAuthInfo(MarketingResponse response) {
        AppLinkConfig config = null;
        Map<String, Object> data = response.d;
        // Returns null unless data is present and the status is exactly SUCCESS.
        if (data != null && response.e.equals("SUCCESS")) {
            config = new AppLinkConfig();
            // Key and field names differ: appName goes to appKey, backUrl to shopId, time to
            // expiresInSeconds, isPermission to enabled, isAuthorize to authorized, isBack to
            // loggedIn, and e to eValue.
            config.appKey = JsonUtils2.asString(data.get("appName"));
            config.appIcon = JsonUtils2.asString(data.get("appIcon"));
            config.shopId = JsonUtils2.asString(data.get("backUrl"));
            config.jumpUrl = JsonUtils2.asString(data.get("jumpUrl"));
            config.expiresInSeconds = (long) JsonUtils2.asNumber(data.get("time"));
            config.enabled = JsonUtils2.asBoolean(data.get("isPermission"));
            config.authorized = JsonUtils2.asBoolean(data.get("isAuthorize"));
            config.loggedIn = JsonUtils2.asBoolean(data.get("isBack"));
            config.applinkSafe = JsonUtils2.asBoolean(data.get("applinkSafe"));
            config.eValue = JsonUtils2.asString(data.get("e"));
            config.type = JsonUtils2.asString(data.get("type"));
            // flags stays 0 when globalE is missing, empty or not an integer. "12" gives 12; "abc"
            // throws in Integer.valueOf and the catch keeps 0.
            config.flags = 0;
            String tmpstr = JsonUtils2.asString(data.get("globalE"));
            if (!TextUtils.isEmpty(tmpstr)) {
                try {
                    config.flags = Integer.valueOf(tmpstr);
                } catch (Throwable t){

                }
            }
        }
        return config;
    }
}
