/*
 * Turns an Android hardware sensor into a module. start registers this object as listener for the
 * default sensor of getSensorType. onSensorChanged wraps each matching reading with type, accuracy
 * and timestamp and passes it to every registered listener, and pause unregisters. Subclasses
 * supply the sensor type and may override the delay or the event payload.
 */
package android.taobao.promotion.module;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.bean.EventMetaData;
import android.taobao.promotion.core.ModuleListener;
import android.taobao.promotion.exception.DeviceNotFoundException;
import android.taobao.promotion.exception.LifecycleException;
import android.taobao.promotion.exception.ModuleException;
import android.taobao.promotion.util.DLog;

import java.util.List;

public abstract class BaseSensorModule extends BaseModule implements
		SensorEventListener {

	protected SensorManager sensorManager;
	protected Sensor sensor;

	public BaseSensorModule(Context context) {
		super(context);
	}

	/**
	 * Subclasses may override this to change the sampling rate passed to registerListener.
	 */
	protected int getSensorDelay() {
		return SensorManager.SENSOR_DELAY_UI;
	}

	public abstract int getSensorType();

	@Override
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager == null) {
			DLog.warn("AccelerometerModule", "start: Sensors not supported");
			throw new ModuleException("传感器管理器初始化失败！");
		}

		// find the sensor
		sensor = sensorManager.getDefaultSensor(getSensorType());
		// With no default sensor of this type, start fails before any listener is registered.
		if (sensor == null) {
			throw new DeviceNotFoundException(getSensorType());
		}
		// and register for change notifications
		boolean success = sensorManager.registerListener(this, sensor,
				getSensorDelay());
		// On failed registration this listener is unregistered again before throwing. super.start,
		// with its log line, runs only when all steps succeed.
		if (!success) {
			sensorManager.unregisterListener(this);
			DLog.warn("AccelerometerModule", "start: Accelerometer not supported");
			throw new LifecycleException("不支持该传感器: " + getSensorType());
		}
		super.start();
	}

	@Override
	public void pause() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			// Nulling the manager makes a repeated pause skip the unregister; the sensor field is
			// left as it is.
			sensorManager = null;
		}
		super.pause();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		if (sensor.getType() == getSensorType()) {
			// UNRELIABLE and LOW both map to LOW, MEDIUM maps to MEDIUM, and anything higher, such
			// as ACCURACY_HIGH, maps to HIGH.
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
		if (event.sensor.getType() == getSensorType()) {
			// accuracy stays null until the first onAccuracyChanged call, so early events can
			// carry a null accuracy.
			EventData eventData = buildEventData(event, buildMetaData());

			List<ModuleListener> listeners = getListeners();
			for (ModuleListener listener : listeners) {
				listener.onModuleEvent(getType(), eventData);
			}
		}
	}

	protected EventData buildEventData(SensorEvent event, EventMetaData metaData) {
		EventData eventData = new EventData(metaData);

		// Only as many axes as the event provides are added; a one-value reading yields x alone.
		if (event.values.length >= 1) {
			eventData.put("x", event.values[0]);
		}
		if (event.values.length >= 2) {
			eventData.put("y", event.values[1]);
		}
		if (event.values.length >= 3) {
			eventData.put("z", event.values[2]);
		}

		return eventData;
	}

	protected EventMetaData buildMetaData() {
		EventMetaData metaData = new EventMetaData(getType());
		metaData.setAccuracy(accuracy);
		metaData.setTimestamp(System.currentTimeMillis());
		return metaData;
	}

}
