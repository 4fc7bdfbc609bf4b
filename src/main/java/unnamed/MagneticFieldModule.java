/*
 * Sensor module bound to the magnetic-field sensor: it reports the MAGNETIC_FIELD module type and
 * Android's Sensor.TYPE_MAGNETIC_FIELD.
 */
package unnamed;

import android.hardware.Sensor;

public class MagneticFieldModule extends SensorModule {
    @Override
    public android.taobao.promotion.core.Module.Type getModuleType() {
        return android.taobao.promotion.core.Module.Type.MAGNETIC_FIELD;
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_MAGNETIC_FIELD;
    }
}
