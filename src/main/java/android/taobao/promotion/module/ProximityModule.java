/*
 * Proximity module that replaces the inherited x/y/z payload with range and max_range, the keys
 * createProximityCallback reads.
 */
package android.taobao.promotion.module;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.bean.EventMetaData;
import android.taobao.promotion.core.Module;

public class ProximityModule extends BaseSensorModule {

	public ProximityModule(Context context) {
		super(context);
	}

	@Override
	public Module.Type getType() {
		return Type.PROXIMITY;
	}

	@Override
	public int getSensorType() {
		return Sensor.TYPE_PROXIMITY;
	}

	@Override
	protected EventData buildEventData(SensorEvent event,
			EventMetaData metaData) {
		EventData eventData = new EventData(metaData);
		eventData.put("range", event.values[0]);
		// sensor is assigned in BaseSensorModule.start before the listener is registered, so it is
		// set whenever a reading arrives here.
		eventData.put("max_range", sensor.getMaximumRange());
		return eventData;
	}

}
