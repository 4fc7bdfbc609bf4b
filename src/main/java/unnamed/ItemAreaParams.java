/*
 * Maps an item id and an area id to request parameters, leaving out each one that is null.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class ItemAreaParams implements ParamsProvider2 {
    private String itemId;

    private String areaId;

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> map = new HashMap<String, String>();
        // An empty string is not null, so it is still put into the map.
        if (itemId != null) {
            map.put("itemId", itemId);
        }
        if (areaId != null) {
            map.put("areaId", areaId);
        }
        return map;
    }
}
