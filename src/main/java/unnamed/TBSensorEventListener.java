/*
 * Relays sensor callbacks for a TBSensor: accuracy changes and value changes are both forwarded
 * unchanged to the listener returned by TBSensor.access$000.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.taobao.tao.connecterrordialog.TBSensor;

import pnf.this_.object.does.not.Exist;

public class TBSensorEventListener
		implements SensorEventListener
{
	final TBSensor sensor;
	public TBSensorEventListener(TBSensor paramTBSensor)
	{
		this.sensor = paramTBSensor;
	}

	@Override
	public void onAccuracyChanged(Sensor paramSensor, int paramInt)
	{
		Exist.b(Exist.a() ? 1 : 0);
		TBSensor.access$000(this.sensor).onAccuracyChanged(paramSensor, paramInt);
	}

	/**
	 * The target is looked up through access$000 again on each event rather than cached.
	 */
	@Override
	public void onSensorChanged(SensorEvent paramSensorEvent)
	{
		Exist.b(Exist.a() ? 1 : 0);
		TBSensor.access$000(this.sensor).onSensorChanged(paramSensorEvent);
	}
}
