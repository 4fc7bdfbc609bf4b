/*
 * Built by SensorBridge.createAccelerometerListener. It forwards x, y and z readings to the page
 * as a JSON event under the stored callback id.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

final class SensorDataCallback implements ApiCallback {

    final WVCallBackContext webContext;
    final String callbackId;

    SensorDataCallback(WVCallBackContext webContext, String callbackId) {
        this.webContext = webContext;
        this.callbackId = callbackId;
    }

    @Override
    public void onData(ParamsProvider params) {
        WVResult result = new WVResult();
        // A missing x, y or z entry makes toString throw. The catch then fires the event with a
        // "Sensor error" entry and without setSuccess, keeping any data already added.
        try {
            result.addData("x", params.getParams().get("x").toString());
            result.addData("y", params.getParams().get("y").toString());
            result.addData("z", params.getParams().get("z").toString());
            result.setSuccess();
            webContext.fireEvent(callbackId, result.toJsonString());
        } catch (Throwable throwable) {
            result.addData("Sensor error", "Sensor error");
            webContext.fireEvent(callbackId, result.toJsonString());
        }
    }
}
