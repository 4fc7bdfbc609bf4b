/*
 * Ties the accelerometer sensor constant to the accelerometer module type for whatever
 * SensorModule does with the pair.
 */
package unnamed;

import android.hardware.Sensor;
import android.taobao.promotion.core.Module.Type;

public class AccelerometerModule extends SensorModule {
    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

    @Override
    public Type getType() {
        return Type.ACCELEROMETER;
    }
}
