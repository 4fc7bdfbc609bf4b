/*
 * Supplies one boolean parameter, isNear, comparing a stored distance with a threshold from the
 * enclosing ProximityModule.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class NearbyState implements ParamsProvider {
    final RangeUpdateCallback outer;
    final float distance;

    NearbyState(RangeUpdateCallback outer, float distance) {
        this.outer = outer;
        this.distance = distance;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<String, Object>();

        // The comparison is strict, so a distance equal to the threshold reports false.
        map.put("isNear", distance < ProximityModule.access$5700(outer.outer));

        return map;
    }
}
