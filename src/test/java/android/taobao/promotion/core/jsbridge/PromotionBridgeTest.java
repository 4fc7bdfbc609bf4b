package android.taobao.promotion.core.jsbridge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.WVWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** A page asks the promotion bridge for the accelerometer and hears its values as an event. */
@RunWith(RobolectricTestRunner.class)
public class PromotionBridgeTest {

    private String lastScript(WVWebView webView) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    @Test
    public void accelerometerValuesReachThePage() {
        WVPluginManager.registerPlugin(PromotionBridge.PLUGIN_NAME, PromotionBridge.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = Shadows.shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        WVWebView webView = new WVWebView(activity);

        webView.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getAccelerometer",
                "{\"key\":\"acc\",\"on\":true}", "1");
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {1.5f, 2.5f, 9.5f})
                .setTimestamp(1L).build();
        shadowSensors.sendSensorEventToListeners(event);

        String script = lastScript(webView);
        assertTrue(script, script.contains("getAccelerometer") && script.contains("9.5"));
    }

    @Test
    public void aCallWithoutKeyIsRefused() {
        WVPluginManager.registerPlugin(PromotionBridge.PLUGIN_NAME, PromotionBridge.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WVWebView webView = new WVWebView(activity);

        webView.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getAccelerometer",
                "{\"key\":\"\",\"on\":true}", "2");

        String script = lastScript(webView);
        assertTrue(script, script.contains("onFailure"));
    }
}
