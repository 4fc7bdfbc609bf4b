/*
 * Reports proximity sensor readings as event data that holds the current reading and the sensor's
 * maximum range.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.taobao.promotion.core.Module;

public class ProximitySensorModule extends SensorModule {
	@Override
	public Module.Type getModuleType() {
		return Module.Type.PROXIMITY;
	}

	@Override
	public int getSensorType() {
		return Sensor.TYPE_PROXIMITY;
	}

	@Override
	protected EventData createData(SensorEvent sensorEvent, ModuleInfo moduleInfo) {
		EventData eventData = new EventData(moduleInfo);
		// values[0] is the distance reading; sensor is the field inherited from SensorModule.
		eventData.put("range", sensorEvent.values[0]);
		eventData.put("max_range", sensor.getMaximumRange());
		return eventData;
	}
}
