/*
 * Builds request parameters from an id and an area id, both optional.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class IdAreaParams implements ParamsProvider2 {
    private String id;

    private String areaId;

    public IdAreaParams(String id, String areaId) {
        this.id = id;
        this.areaId = areaId;
    }

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> map = new HashMap<String, String>();
        // Only null values are skipped; an empty string is still added, e.g. an id of "" gives
        // {id=""}.
        if (id != null) {
            map.put("id", id);
        }
        if (areaId != null) {
            map.put("areaId", areaId);
        }
        return map;
    }
}
