/*
 * Supplies the parameter map for a throttled event. Each call builds a new HashMap and copies the
 * float values stored under "x", "y" and "z" in the event data into entries with the same keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

class PositionParams implements ParamsProvider {
    final EventData dataSource;
    final ThrottleSubscriber outer;

    PositionParams(ThrottleSubscriber throttleSubscriber, EventData eventData) {
        this.outer = throttleSubscriber;
        this.dataSource = eventData;
    }

    /**
     * The values are read when the method is called, not when the object is constructed, so each
     * call sees the event data's current values.
     */
    @Override
    public Map<String, Object> buildParams() {
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, Object> params = new HashMap<>();
        params.put("x", this.dataSource.getFloat("x"));
        params.put("y", this.dataSource.getFloat("y"));
        params.put("z", this.dataSource.getFloat("z"));
        return params;
    }
}
