/*
 * Wraps the platform SensorManager for one sensor type and forwards its readings and accuracy
 * changes to a SensorHelper. The constructor looks up the default sensor of that type, and
 * canSensor becomes true only when both the manager and that sensor exist. startSensor and
 * stopSensor register and unregister the single listener, and isSensoring makes repeated calls
 * harmless.
 */
package com.taobao.tao.connecterrordialog;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class TBSensor {
	private SensorManager mSensorManager;

	private Sensor mSensor;

	private SensorHelper mHelper;
	
	private SensorEventListener mSensorEventListener;
	
	private int mSensorType;
	
	private boolean canSensor = false;
	
	private boolean isSensoring = false;
	
	public TBSensor(Context context, int sensorType, SensorHelper helper) {
		this.mHelper = helper;
		this.mSensorType = sensorType;
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (mSensorManager != null) {
			this.mSensor = mSensorManager.getDefaultSensor(sensorType);
			if(mSensor != null){
				setCanSensor(true);
			}
		}
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				mHelper.onAccuracyChanged(sensor, accuracy);
			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				mHelper.onSensorChanged(event);
			}
		};
	}
	
	/**
	 * samplingPeriodUs is passed straight to registerListener, so SensorManager's SENSOR_DELAY
	 * constants work here as well as plain microseconds.
	 */
	public void startSensor(int samplingPeriodUs){
		if(isCanSensor() && !isSensoring){
			mSensorManager.registerListener(mSensorEventListener, mSensor, samplingPeriodUs);
			isSensoring = true ;
		}
	}
	
	public void stopSensor(){
		if(isCanSensor() && isSensoring){
			mSensorManager.unregisterListener(mSensorEventListener);
			isSensoring = false ;
		}
	}

	/**
	 * Changes only the stored value; the sensor looked up in the constructor stays the one that
	 * gets registered.
	 */
	public void setmSensorType(int mSensorType) {
		this.mSensorType = mSensorType;
	}

	public int getmSensorType() {
		return mSensorType;
	}

	public void setCanSensor(boolean canSensor) {
		this.canSensor = canSensor;
	}

	public boolean isCanSensor() {
		return canSensor;
	}
}
