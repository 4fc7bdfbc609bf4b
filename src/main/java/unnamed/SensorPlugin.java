/*
 * Switches accelerometer and gyroscope streams on and off for a web page. Each toggle reads on
 * from the JSON args, and any value other than the string true stops and forgets the current
 * sensor handle. Turning a sensor on gets a handle from PromotionManager once and reuses it. It
 * then attaches a new listener bound to the caller's callback and replies success. Readings then
 * arrive as events through AccelerometerListener or GyroscopeListener, which check these fields
 * before firing.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wopcbundle.wvplugin.api.Result;

import mtopsdk.common.util.StringUtils;

public class SensorPlugin {
    /**
     * These fields are non-null only while a stream is on. The listeners read them to drop late
     * readings.
     */
    ApiCallback2 accelerometer;
    ApiCallback2 gyroscope;
    private Context context;
    /**
     * Create a new plugin
     */
    public SensorPlugin(Context context) {
        this.context = context;
    }

    /**
     * 加速仪能力开关
     * 开启后通过getAccelerometer事件回传数据;
     * @param args
     * {
     *      on:"true|false"
     * }
     */
    public final void toggleAccelerometer(WVCallBackContext callbackContext, String args) {
        if(callbackContext == null || StringUtils.isBlank(args))
        {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(args);
        String on = jsonObject.getString("on");
        // Only the exact lowercase string true turns the sensor on. false, a missing value or any
        // other value turns it off, and turning off sends no reply.
        if(!"true".equals(on))
        {
            if(this.accelerometer != null)
            {
                this.accelerometer.stop();
                this.accelerometer = null;
            }
            return;
        }

        if(this.accelerometer == null)
        {
            SensorRequest sensorRequest = new SensorRequest("sensor", "gravity");
            this.accelerometer = new PromotionManager(context).checkPromotion("Wopc", sensorRequest);
            // When no handle is available, the call returns without any reply; the gyroscope path
            // reports an error instead.
            if(this.accelerometer == null){
                return;
            }
        }

        // Each enable call attaches a fresh listener with the latest callback, even when the
        // sensor was already on.
        this.accelerometer.onApiResult(null, new AccelerometerListener(this, callbackContext));

        WVResult result = new WVResult();
        result.setSuccess();
        callbackContext.success(result.toJsonString());
    }

    /**
     * 陀螺仪能力开关
     * 开启后通过motion.gyro事件回传数据;
     * @param args
     * {
     *      on:"true|false"
     * }
     */
    public final void toggleGyroscope(WVCallBackContext callbackContext, String args) {
        if(callbackContext == null || StringUtils.isBlank(args))
        {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(args);
        String on = jsonObject.getString("on");
        if(!"true".equals(on))
        {
            if(this.gyroscope != null)
            {
                this.gyroscope.stop();
                this.gyroscope = null;
            }
            return;
        }

        if(this.gyroscope == null)
        {
            SensorRequest sensorRequest = new SensorRequest("sensor", "gyroscope");
            this.gyroscope = new PromotionManager(context).checkPromotion("Wopc", sensorRequest);
            if(this.gyroscope == null){
                Result result =new Result();
                // The error reply is built from a Result given the code NO_CAMERA_FOUND.
                result.a("NO_CAMERA_FOUND");
                callbackContext.error(result.a());
                return;
            }
        }

        this.gyroscope.onApiResult(null, new GyroscopeListener(this, callbackContext));

        WVResult result = new WVResult();
        result.setSuccess();
        callbackContext.success(result.toJsonString());
    }

}
