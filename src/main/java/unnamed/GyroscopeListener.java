/*
 * Relays gyroscope readings from an ApiCallback result to the web page as motion.gyro events,
 * through the WVCallBackContext it was built with. SensorPlugin creates one each time the
 * gyroscope is switched on. Readings are forwarded only while the plugin still holds a gyroscope
 * handle, so results that arrive after switch-off are dropped.
 */
package unnamed;

import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

class GyroscopeListener implements ApiCallback{

    final WVCallBackContext callback;
    final SensorPlugin owner;

    GyroscopeListener(SensorPlugin owner, WVCallBackContext callback){
        this.owner=owner;
        this.callback=callback;
    }

    @Override
    public void onResult(ParamsProvider paramsProvider) {
        WVResult result = new WVResult();
        // A missing provider or missing params is reported as an error whose WVResult was never
        // marked successful.
        if (paramsProvider == null || paramsProvider.getParams() == null) {
            callback.error(result.toJsonString());
            return;
        }

        result.setSuccess();
        try {
            // The params are serialised with fastjson and then re-parsed as an org.json object for
            // WVResult.
            result.setData(new JSONObject(JSON.toJSONString(paramsProvider.getParams())));
            if(owner.gyroscope != null) {
                callback.fireEvent("motion.gyro", result.toJsonString());
            }
        } catch (JSONException e) {
            TaoLog.Logw("WVTWopcSensor", e.getMessage());

            callback.error(result.toJsonString());
        }
    }
}
