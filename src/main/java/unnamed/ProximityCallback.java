/*
 * Turns a proximity sensor result into a page event, sending the "isNear" value as a string under
 * the given event name.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/**
 * Fires the proximity sensor's "isNear" value to the page as an event.
 */
final class ProximityCallback implements ApiCallback {

    final WVCallBackContext callbackContext;
    final String eventName;

    ProximityCallback(WVCallBackContext callbackContext, String eventName) {
        this.callbackContext = callbackContext;
        this.eventName = eventName;

    }

    @Override
    public void onResult(ParamsProvider params) {
        WVResult result = new WVResult();
        // Any failure, including a missing "isNear" entry, still fires the same event, but with an
        // error entry and without setSuccess. The page therefore always hears back.
        try {
            result.addData("isNear", params.getParams().get("isNear").toString());
            result.setSuccess();
            callbackContext.fireEvent(eventName, result.toJsonString());
        } catch (Throwable e) {
            result.addData("Sensor error","Sensor error");
            callbackContext.fireEvent(eventName, result.toJsonString());
        }
    }
}
