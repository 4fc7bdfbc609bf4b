/*
 * Specializes SensorModule for the gyroscope, reporting Sensor.TYPE_GYROSCOPE as the hardware
 * sensor and Type.GYROSCOPE as the module type.
 */
package unnamed;

import android.hardware.Sensor;
import android.taobao.promotion.core.Module.Type;

public class GyroscopeModule extends SensorModule {
    @Override
    public int getSensorType() {
        return Sensor.TYPE_GYROSCOPE;
    }

    @Override
    public Type getType() {
        return Type.GYROSCOPE;
    }
}
