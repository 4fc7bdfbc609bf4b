/*
 * Wraps a seller id as a request parameter map.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class SellerParams implements ParamsProvider2 {
    private String sellerId;

    public SellerParams(String sellerId) {
        this.sellerId = sellerId;
    }

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> map = new HashMap<String, String>();
        // A null seller id yields an empty map rather than an entry with a null value.
        if (sellerId != null) {
            map.put("sellerId", sellerId);
        }
        return map;
    }
}
