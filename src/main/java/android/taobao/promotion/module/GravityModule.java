/*
 * Gravity module; BaseSensorModule handles registration and events, and this class only names the
 * module type and Android sensor type.
 */
package android.taobao.promotion.module;

import android.content.Context;
import android.hardware.Sensor;
import android.taobao.promotion.core.Module;

public class GravityModule extends BaseSensorModule {

	public GravityModule(Context context) {
		super(context);
	}

	@Override
	public Module.Type getType() {
		return Type.GRAVITY;
	}

	@Override
	public int getSensorType() {
		return Sensor.TYPE_GRAVITY;
	}

}
