/*
 * Builds request parameters from a seller id and an activity id, adding each one only when it is
 * not null.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class SellerActivityParams implements ParamsProvider2 {
    private String sellerId;

    private String activityId;

    public SellerActivityParams(String sellerId, String activityId) {
        this.sellerId = sellerId;
        this.activityId = activityId;
    }

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> map = new HashMap<String, String>();
        // Empty strings still count as values here, e.g. ("", null) gives {sellerId=""}.
        if (sellerId != null) {
            map.put("sellerId", sellerId);
        }
        if (activityId != null) {
            map.put("activityId", activityId);
        }
        return map;
    }
}
