/*
 * Synchronous, login-required query that asks whether an item is in the user's collection. call
 * builds the map and blocks on sendSync for the response.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CheckCollectRequest extends ApiRequestBase {
    public CheckCollectRequest() {
        apiName = "com.taobao.mcl.fav.checkcollect";
        needLogin = true;
        apiVersion = "2.0";
    }

    public MarketingResponse call(String id) {
        HashMap<String, Serializable> requestParams = buildParams(id);
        return sendSync(requestParams);
    }

    private HashMap<String, Serializable> buildParams(String id) {
        HashMap<String, Serializable> requestParams = new HashMap<String, Serializable>();
        // The id is sent as itemId with favType fixed at 1, the same keys the add request uses.
        requestParams.put("itemId", id);
        requestParams.put("favType", 1);
        return requestParams;
    }

}
