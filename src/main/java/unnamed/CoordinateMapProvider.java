/*
 * Reads the x, y and z floats from the event data into a new map under the same three names on
 * each getPoints call, for callers that ask for parameters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class CoordinateMapProvider implements ParamsProvider {

    final ThrottledListener holder;
    final EventData reader;

    CoordinateMapProvider(ThrottledListener holder, EventData reader) {
        this.holder = holder;
        this.reader = reader;
    }

    @Override
    public Map<String, Object> getPoints() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("x", reader.getFloat("x"));
        map.put("y", reader.getFloat("y"));
        map.put("z", reader.getFloat("z"));
        return map;
    }
}
