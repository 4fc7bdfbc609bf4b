/*
 * Base for modules driven by one Android sensor whose type the subclass names. start looks up the
 * SensorManager and the default sensor, registers this object as listener and only then calls the
 * superclass start. stop unregisters first. Readings of the matching type become EventData with x,
 * y and z values and are pushed to every listener from getItems. Accuracy changes update the
 * inherited accuracy field that each new event copies.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.taobao.promotion.core.Module.Accuracy;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.exception.DeviceNotFoundException;
import android.taobao.promotion.exception.LifecycleException;
import android.taobao.promotion.exception.ModuleException;

import pnf.this_.object.does.not.Exist;

public abstract class SensorModule extends BaseModule2 implements SensorEventListener {

    protected Sensor sensor;
    protected SensorManager sensorManager;

    /**
     * Subclasses may override this to sample faster or slower; the default is the UI rate.
     */
    protected int getSensorDelay() {
        Exist.b(Exist.a() ? 1 : 0);
        return SensorManager.SENSOR_DELAY_UI;
    }

    public abstract int getSensorType();

    protected EventData createData(SensorEvent event, ModuleInfo module) {
        Exist.b(Exist.a() ? 1 : 0);
        EventData data = new EventData(module);
        // Keys follow the value count: three values fill x, y and z, one value fills only x, and
        // values past the third are dropped.
        if (event.values.length >= 1) {
            data.put("x", Float.valueOf(event.values[0]));
        }
        if (event.values.length >= 2) {
            data.put("y", Float.valueOf(event.values[1]));
        }
        if (event.values.length >= 3) {
            data.put("z", Float.valueOf(event.values[2]));
        }
        return data;
    }

    protected ModuleInfo createEvent() {
        Exist.b(Exist.a() ? 1 : 0);
        // Accuracy and time are copied at creation, so each event keeps the level in force when
        // its reading arrived.
        ModuleInfo event = new ModuleInfo(Type.ACCELEROMETER);
        event.setAccuracy(this.accuracy);
        event.setTimestamp(System.currentTimeMillis());
        return event;
    }

    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);

        // getSystemService can return null on devices without sensor support, which aborts start
        // with ModuleException.
        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        if (sensorManager == null) {
            Logger2.warn("AccelerometerModule", "start: Sensors not supported");
            throw new ModuleException("传感器管理器初始化失败！");
        }

        // A missing sensor of this type throws DeviceNotFoundException before any listener is
        // registered.
        sensor = sensorManager.getDefaultSensor(getSensorType());
        if (sensor == null) {
            throw new DeviceNotFoundException(getSensorType());
        }

        // A failed registration is followed by an unregister, so no partial registration survives
        // the LifecycleException.
        if (!sensorManager.registerListener(this, sensor, getSensorDelay())) {
            sensorManager.unregisterListener(this);
            Logger2.warn("AccelerometerModule", "start: Accelerometer not supported");
            throw new LifecycleException("不支持该传感器: " + getSensorType());
        }
        // Called last, so the superclass only starts once the sensor is registered.
        super.start();
    }

    @Override
    public void stop() {
        Exist.b(Exist.a() ? 1 : 0);
        // sensorManager is null after an earlier stop or a failed manager lookup, and then only
        // the superclass stop runs.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        super.stop();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Exist.b(Exist.a() ? 1 : 0);
        if (sensor.getType() == getSensorType()) {
            // Android status values map by range: NO_CONTACT (-1), UNRELIABLE (0) and LOW (1)
            // become LOW, MEDIUM (2) becomes MEDIUM, and HIGH (3) or any larger value becomes
            // HIGH.
            if (accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
                this.accuracy = Accuracy.LOW;
            } else if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
                this.accuracy = Accuracy.MEDIUM;
            } else {
                this.accuracy = Accuracy.HIGH;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only events from this module's sensor type reach the listeners.
        if (event.sensor.getType() == getSensorType()) {
            EventData data = createData(event, createEvent());
            for (SensorListener l : getItems()) {
                l.onEvent(this.getId(), data);
            }
        }
    }
}
