/*
 * Queries app information for an app key asynchronously and converts a successful response into an
 * AppInfo2. The parser copies the userId, title and logo values into AppInfo2 fields and folds the
 * authHint list into sellerNick.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInfoRequest2 extends ApiRequestBase {
    public AppInfoRequest2() {
        apiName = "mtop.taobao.top.appinfo.get";
    }

    public boolean queryAppInfo(String appKey, MarketingApi.ResponseCallback callback) {
        return sendAsync(buildParams(appKey), callback);
    }

    private HashMap<String, Serializable> buildParams(String appKey) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        return params;
    }

    public static AppInfo2 parseAppInfo(MarketingResponse response) {
        AppInfo2 app = null;
        Map<String, Object> res = response.data;
        // Null data or any retCode other than "SUCCESS" gives null.
        if (res != null && response.retCode.equals("SUCCESS")) {
            app = new AppInfo2();
            app.sessionKey = JsonUtils2.asString(res.get("userId"));
            app.appKey = JsonUtils2.asString(res.get("title"));
            app.apiName = JsonUtils2.asString(res.get("logo"));
            StringBuilder hints = new StringBuilder();
            List<Object> hintList = JsonUtils2.asList(res.get("authHint"));
            // Each hint is followed by a newline, so ["x","y"] gives "x\ny\n"; a missing list
            // leaves sellerNick empty, not null.
            if (hintList != null) {
                for (Object o : hintList) {
                    hints.append(JsonUtils2.asString(o)).append("\n");
                }
            }
            app.sellerNick = hints.toString();
        }

        return app;
    }
}
