package com.taobao.tao.connecterrordialog;

import android.hardware.SensorEventListener;

/**
 * What a TBSensor hands its readings to: the sensor's own listener calls.
 */
public interface SensorHelper extends SensorEventListener {
}
