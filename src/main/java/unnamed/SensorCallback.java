/*
 * Turns a sensor result into a JavaScript event. The range and max_range values from the
 * provider's params are sent as strings under the given callback id.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

final class SensorCallback implements ApiCallback {
    final WVCallBackContext context;
    final String callbackId;

    SensorCallback(final WVCallBackContext context, final String callbackId) {
        this.context = context;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(ParamsProvider provider) {
        final WVResult result = new WVResult();
        // A missing param makes toString throw NullPointerException. Any such failure still fires
        // the same callback id, but without setSuccess and with an extra error field.
        try {
            result.addData("range", provider.getParams().get("range")
                    .toString());
            result.addData("max_range",
                    provider.getParams().get("max_range").toString());
            result.setSuccess();
            context.fireEvent(this.callbackId, result.toJsonString());
        } catch (Throwable t) {
            result.addData("Sensor error", "Sensor error");
            context.fireEvent(this.callbackId, result.toJsonString());
        }
    }
}
