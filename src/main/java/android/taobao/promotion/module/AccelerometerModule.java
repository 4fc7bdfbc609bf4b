/*
 * Accelerometer module; BaseSensorModule registers the sensor and builds events, and this class
 * only supplies the module type and the Android sensor type.
 */
package android.taobao.promotion.module;

import android.content.Context;
import android.hardware.Sensor;
import android.taobao.promotion.core.Module;

public class AccelerometerModule extends BaseSensorModule {

    public AccelerometerModule(Context context) {
        super(context);
    }

    @Override
    public Module.Type getType() {
        return Type.ACCELEROMETER;
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

}
