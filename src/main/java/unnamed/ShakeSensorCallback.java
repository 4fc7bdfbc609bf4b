/*
 * Relays a shake sensor reading to a WindVane web page as an event. It reads the isShake
 * parameter, wraps it in a WVResult and fires it under the stored event name. Any failure while
 * doing so still fires the same event, carrying an error entry and no success flag.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

final class ShakeSensorCallback implements ApiCallback {
    final WVCallBackContext callbackContext;
    final String eventName;

    ShakeSensorCallback(final WVCallBackContext context, final String name) {
        callbackContext = context;
        eventName = name;
    }

    @Override
    public void onResult(ParamsProvider orientation) {
        WVResult result = new WVResult();
        try {
            String isShake = orientation.getParams().get("isShake").toString();
            result.addData("isShake", isShake);
            result.setSuccess();
            callbackContext.fireEvent(eventName, result.toJsonString());
        } catch (Throwable e) {
            result.addData("Sensor error", "Sensor error");
            callbackContext.fireEvent(eventName, result.toJsonString());
        }
    }
}
