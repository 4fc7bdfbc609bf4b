// Stand-in for the hybrid web container's (WindVane) motion plugin: vibration, and shake and
// gyroscope events from the device sensors sent to the page.
package android.taobao.windvane.jsbridge.api;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WVMotion extends WVApiPlugin {

    private static final float SHAKE_THRESHOLD = 15f;

    private SensorManager sensorManager;
    private SensorEventListener shakeListener;
    private SensorEventListener gyroListener;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        JSONObject json = parse(params);
        if ("vibrate".equals(action)) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(json.optLong("duration", 350));
            }
            callback.success();
        } else if ("listeningShake".equals(action)) {
            if (json.optBoolean("on", true)) {
                shakeListener = listen(Sensor.TYPE_ACCELEROMETER, shakeListener, callback, "motion.shake");
            } else {
                stop(shakeListener);
                shakeListener = null;
            }
            callback.success();
        } else if ("listenGyro".equals(action)) {
            if (json.optBoolean("on", true)) {
                gyroListener = listen(Sensor.TYPE_GYROSCOPE, gyroListener, callback, "motion.gyro");
            } else {
                stop(gyroListener);
                gyroListener = null;
            }
            callback.success();
        } else {
            return false;
        }
        return true;
    }

    private static JSONObject parse(String params) {
        try {
            return params == null || params.length() == 0 ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private SensorEventListener listen(int type, SensorEventListener old, final WVCallBackContext callback,
            final String event) {
        stop(old);
        if (sensorManager == null) {
            sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(type);
        if (sensor == null) {
            return null;
        }
        final boolean shake = type == Sensor.TYPE_ACCELEROMETER;
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent e) {
                float x = e.values[0], y = e.values[1], z = e.values[2];
                if (shake && Math.abs(x) + Math.abs(y) + Math.abs(z) - SensorManager.GRAVITY_EARTH < SHAKE_THRESHOLD) {
                    return;
                }
                WVResult result = new WVResult();
                result.addData("x", (Object) x);
                result.addData("y", (Object) y);
                result.addData("z", (Object) z);
                callback.fireEvent(event, result.toJsonString());
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        return listener;
    }

    private void stop(SensorEventListener listener) {
        if (listener != null && sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    @Override
    public void onPause() {
        stop(shakeListener);
        stop(gyroListener);
        shakeListener = null;
        gyroListener = null;
    }

    @Override
    public void onDestroy() {
        onPause();
    }
}
