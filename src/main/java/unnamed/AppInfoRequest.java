/*
 * Sends the app-info query with an appKey and packageName through the shared base-class sender,
 * and turns a successful response's data map into an AppLinkInfo. requestAppInfo returns whatever
 * send returns. AuthCallback calls parseAppInfo when its response succeeds.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用信息查询
 */
public class AppInfoRequest extends BaseRequest2 {

    public AppInfoRequest(){
        this.apiName = "mtop.interact.applink.appinfo";
    }

    public boolean requestAppInfo(String appKey, String packageName, MarketingApi.ResponseCallback responseCallback){
        HashMap<String, Serializable> appParams = buildAppParams(appKey, packageName);
        return send(appParams, responseCallback);
    }
    
    private HashMap<String, Serializable> buildAppParams(String appKey, String packageName) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        return params;
    }
    
    public static AppLinkInfo parseAppInfo(MarketingResponse response) {
        AppLinkInfo info = null;
        Map<String, Object> data = response.d;
        // Returns null unless data is present and the status is exactly SUCCESS.
        if (data != null && response.e.equals("SUCCESS")) {
            info = new AppLinkInfo();
            info.appKey = JsonUtils2.asString(data.get("appKey"));
            info.userId = JsonUtils2.asString(data.get("userId"));
            info.title = JsonUtils2.asString(data.get("title"));
            info.logo = JsonUtils2.asString(data.get("logo"));
            // Each authHint entry is followed by a newline, so ["a","b"] becomes "a\nb\n". A
            // missing list gives an empty string, not null.
            StringBuilder sb = new StringBuilder();
            List<Object> list = JsonUtils2.asList(data.get("authHint"));
            if (list != null) {
                for (Object obj : list) {
                    String str = JsonUtils2.asString(obj);
                    sb.append(str + "\n");
                }
            }
            info.authHint = sb.toString();
        }
        return info;
    }
}
