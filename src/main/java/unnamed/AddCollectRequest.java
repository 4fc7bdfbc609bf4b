/*
 * Synchronous, login-required request that adds a shop to the user's collection. call builds the
 * parameter map and blocks on sendSync until the response arrives.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;

public class AddCollectRequest extends ApiRequestBase {
    public AddCollectRequest() {
        apiName = "com.taobao.mcl.fav.addCollect";
        needLogin = true;
        apiVersion = "2.0";
    }

    public MarketingResponse call(String shopId) {
        HashMap<String, Serializable> requestParams = buildParams(shopId);
        return sendSync(requestParams);
    }

    private HashMap<String, Serializable> buildParams(String shopId) {
        HashMap<String, Serializable> requestParams = new HashMap<String, Serializable>();
        // The shop id is sent under the itemId key, and favType is fixed at 1.
        requestParams.put("itemId", shopId);
        requestParams.put("favType", 1);
        return requestParams;
    }
}
