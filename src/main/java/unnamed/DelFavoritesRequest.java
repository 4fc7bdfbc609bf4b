/*
 * Configures the base request for a login-required delete call, then sends it with the given item
 * ids and a fixed favType of 1.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class DelFavoritesRequest extends ApiRequestBase {

    public DelFavoritesRequest() {
        this.apiName = "com.taobao.mcl.fav.delCollects";
        this.needLogin = true;
        this.apiVersion = "1.0";
    }

    public MarketingResponse deleteFavorites(String itemIds) {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap params = this.buildParams(itemIds);
        // Called from FavTask.doInBackground, so it runs on a background thread there.
        return this.sendSync(params);
    }

    private HashMap<String, Serializable> buildParams(String itemIds) {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap params = new HashMap();
        params.put("itemIds", itemIds);
        params.put("favType", Integer.valueOf(1));
        return params;
    }
}
