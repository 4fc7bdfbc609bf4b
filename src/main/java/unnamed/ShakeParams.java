/*
 * Builds a fresh map on each call. Its single "isShake" entry is true when threshold is strictly
 * greater than ShakeSensor.readValue(host.sensor); for example, a threshold of 2.0 with a reading
 * of 1.5 gives true.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

class ShakeParams implements ParamsProvider {
    final MotionSensorListener host;
    final double threshold;

    ShakeParams(MotionSensorListener host, double threshold) {
        this.host = host;
        this.threshold = threshold;
    }

    @Override
    public Map<String, Object> getParams() {
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("isShake", threshold > ShakeSensor.readValue(host.sensor));

        return params;
    }
}
