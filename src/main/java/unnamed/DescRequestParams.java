/*
 * Turns an item id, a seller id and a request map into request parameters.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class DescRequestParams implements ParamsProvider2 {
    private String itemId;

    private String sellerId;

    private String requestMap;

    @Override
    public HashMap<String, String> toParams() {
    	Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        // All three keys are always present; an unset field puts a null value, which HashMap
        // accepts.
        params.put("itemId", itemId);
        params.put("sellerId", sellerId);
        params.put("requestMap", requestMap);

        return params;
    }

}
