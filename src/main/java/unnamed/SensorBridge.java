/*
 * Connects web-page sensor requests to the promotion manager and reports the outcome through the
 * WebView callback context. The factory methods wrap a context and callback id in a data callback,
 * and toggleSensor picks enable or disable. Both paths build a PromotionManager from the web
 * view's context and ask checkPromotion for an API handle for the url and request. When that
 * handle is null they do nothing.
 */
package unnamed;

import android.taobao.promotion.exception.DeviceNotFoundException;
import android.taobao.promotion.exception.ModuleNotFoundException;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

public class SensorBridge {

    public static ApiCallback createAccelerometerListener(WVCallBackContext webContext, String callbackId) {
        return new SensorDataCallback(webContext, callbackId);
    }

    public static ApiCallback createGyroscopeListener(WVCallBackContext webContext, String callbackId) {
        return new SensorCallback(webContext, callbackId);
    }

    public static ApiCallback createCompassListener(WVCallBackContext webContext, String callbackId) {
        return new ProximityCallback(webContext, callbackId);
    }

    public static ApiCallback createLightListener(WVCallBackContext webContext, String callbackId) {
        return new LightCallback(webContext, callbackId);
    }

    public static ApiCallback createProximityListener(WVCallBackContext webContext, String callbackId) {
        return new ShakeSensorCallback(webContext, callbackId);
    }


    /**
     * isOpen true enables the sensor with dataListener; false disables it and ignores
     * dataListener.
     */
    public static void toggleSensor(WVCallBackContext context, SensorRequest sensorRequest, ApiCallback dataListener, String url, String key, boolean isOpen) {
        if (isOpen) {
            enableSensor(context, sensorRequest, dataListener, url, key);
        } else {
            disableSensor(context, sensorRequest, url, key);
        }
    }


    public static void enableSensor(WVCallBackContext context, SensorRequest request, ApiCallback dataListener, String url, String key) {
        WVResult result = new WVResult();
        PromotionManager promotionManager = new PromotionManager(context.getWebview().getContext());

        ApiCallback2 cancelApi = promotionManager.checkPromotion(url, request);
        // A null handle means the page gets no callback at all, neither success nor error.
        if (cancelApi != null) {
            try {
                // A missing device or module is reported to the page as an error with a message,
                // and success is skipped.
                cancelApi.onApiResult(null, dataListener);
            } catch (DeviceNotFoundException e) {
                result.setResult("不能找到相应设备");
                context.error(result);
                return;

            } catch (ModuleNotFoundException e) {
                result.setResult("不能找到对应模块");
                context.error(result);
                return;
            }

            context.success(result);
        }
    }

    public static void disableSensor(WVCallBackContext context, SensorRequest request, String url, String key) {
        WVResult result = new WVResult();
        PromotionManager promotionManager = new PromotionManager(context.getWebview().getContext());

        ApiCallback2 cancelApi = promotionManager.checkPromotion(url, request);
        if (cancelApi != null) {
            try {
                // Any exception while cancelling becomes an error result; otherwise the same
                // result object is passed to success.
                cancelApi.onCancel();
            } catch (Exception e) {
                result.setResult("关闭传感器失败");
                context.error(result);
                return;
            }

            context.success(result);

        }
    }
}
