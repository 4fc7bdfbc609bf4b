/*
 * Produces parameters for a favorite request: the item id and a fixed favType of "1".
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class FavoriteParams implements ParamsProvider2 {
    protected String itemId;

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        // A null itemId is still put under its key.
        params.put("itemId", itemId);
        params.put("favType", "1");
        return params;
    }
}
