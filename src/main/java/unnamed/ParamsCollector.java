/*
 * Builds a map of the x, y and z floats read from the EventData each time collect is called.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class ParamsCollector implements ParamsProvider {

    final ThrottleCallback trackingRef;
    final EventData dataSource;

    ParamsCollector(ThrottleCallback trackingRef, EventData dataSource) {
        this.trackingRef = trackingRef;
        this.dataSource = dataSource;
    }

    @Override
    public Map<String, Object> collect() {
        // A new map is made on every call, so callers can change it without affecting later
        // results.
        Map<String, Object> res = new HashMap<>();
        res.put("x", dataSource.getFloat("x"));
        res.put("y", dataSource.getFloat("y"));
        res.put("z", dataSource.getFloat("z"));
        return res;
    }
}
