/*
 * Drives the promotion bridge through a real browser page under Robolectric. Setup routes a home
 * activity to the H5 container with a page address, then starts the browser from the intent that
 * routing recorded. It keeps the hybrid web view and the shadow sensor manager. Each test calls a
 * bridge action with JSON parameters (key and on) and a callback id, then feeds sensor readings or
 * a location fix through the shadows. It reads the answer as the last JavaScript the web view
 * evaluated, after idling the main looper so posted answers have run.
 */
package android.taobao.promotion.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.taobao.promotion.exception.ApiException;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

/**
 * J36: a page in the app's browser ("tb_h5container", the H5 container bundle registers the promotion
 * bridge) asks for the accelerometer, shake, location, proximity and magnetic field, and hears their values
 * as events until it turns a sensor off; a sensor that the device lacks is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionBridgeTest {

    /**
     * Browser started from the routed intent; its system services supply the sensor and location
     * managers the bridge listens to.
     */
    private BrowserActivity browser;
    private BrowserHybridWebView page;
    /**
     * Shadow of the browser's sensor manager. Sensors added here are the ones the bridge can find,
     * and events sent through it reach the bridge's listeners.
     */
    private ShadowSensorManager sensors;
    /**
     * Registered in every setup, so accelerometer and shake actions always find a device; other
     * kinds are added only by the test that needs them.
     */
    private Sensor accelerometer;

    @Before
    public void openPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The page address is URI-encoded because it travels as a query value inside the route
        // itself.
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/promotion.html"));
        idle();
        // Routing only records a started intent on the home activity. After idling, the browser is
        // built from that intent, so it receives the page address the route put in.
        browser = Robolectric.buildActivity(BrowserActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        // Finds the hybrid web view in the browser's view tree; every bridge call and every answer
        // in these tests goes through it.
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        sensors = Shadows.shadowOf((SensorManager) browser.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    /**
     * Runs every task already queued on the main looper, so routed starts and posted bridge
     * answers have happened before a test looks.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last evaluated script, or an empty string when there is none. Backslashes are
     * stripped so escaped JSON can be matched as plain text, e.g. \"isShake\":\"false\" becomes
     * "isShake":"false".
     */
    private String lastScript() {
        idle();
        String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        return script == null ? "" : script.replace("\\", "");
    }

    private void accelerate(float x, float y, float z) {
        sense(accelerometer, x, y, z);
    }

    /**
     * Advances the main looper clock by 100 ms before each event, spacing consecutive readings and
     * running anything the bridge posted meanwhile; the event timestamp is fixed at 1.
     */
    private void sense(Sensor sensor, float... values) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(1L).build());
    }

    @Test
    public void accelerometerValuesReachThePage() {
        // Arguments are plugin name, action, JSON parameters (key names the subscription, on turns
        // it on) and the callback id that onSuccess and onFailure answers carry.
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getAccelerometer", "{\"key\":\"acc\",\"on\":true}", "1");
        accelerate(1.5f, 2.5f, 9.5f);

        String script = lastScript();
        // The z reading 9.5 must appear in the data of the fired getAccelerometer event.
        assertTrue(script, script.contains("fireEvent(\"getAccelerometer\"") && script.contains("9.5"));
    }

    /** Each second reading is measured against the one before it: a hard move is a shake, a gentle one not. */
    @Test
    public void onlyAFastMoveIsAShake() {
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "isShake", "{\"key\":\"shake\",\"on\":true}", "1");
        accelerate(0f, 0f, 9.8f);
        // Only x changes between these two readings, by 0.5, which must be reported as no shake.
        accelerate(0.5f, 0f, 9.8f);
        String script = lastScript();
        assertTrue(script, script.contains("fireEvent(\"isShake\"") && script.contains("\"isShake\":\"false\""));

        // A fresh reading with the same values as the first pair starts the next comparison.
        accelerate(0f, 0f, 9.8f);
        // Every axis moves a lot against the reading before it: x by 25, y by 12, z by 9.8, which
        // must be reported as a shake.
        accelerate(25f, -12f, 0f);
        script = lastScript();
        assertTrue(script, script.contains("fireEvent(\"isShake\"") && script.contains("\"isShake\":\"true\""));
    }

    @Test
    public void aFixGivesThePageItsCoordinates() {
        LocationManager locations = (LocationManager) browser.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the call. simulateLocation then hands the fix to
        // listeners registered with this shadow location manager.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getLocation", "{\"key\":\"loc\",\"on\":true}", "1");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).simulateLocation(fix);

        String script = lastScript();
        // The coordinates must appear in the event as latitude= and longitude= pairs with the
        // values set above.
        assertTrue(script, script.contains("fireEvent(\"getLocation\"") && script.contains("latitude=30.25")
                && script.contains("longitude=120.5"));
    }

    @Test
    public void aCallWithoutKeyIsRefused() {
        // An empty key with on set to true must end the call with onFailure.
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getAccelerometer", "{\"key\":\"\",\"on\":true}", "2");

        String script = lastScript();
        assertTrue(script, script.contains("onFailure"));
    }

    /** An action the bridge does not have is refused, so the page is not left waiting for an answer. */
    @Test
    public void anUnknownActionIsRefused() {
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getHumidity", "{\"key\":\"wet\",\"on\":true}", "7");

        String script = lastScript();
        // The failure must carry the call's own id 7, the one the page is waiting on.
        assertTrue(script, script.contains("onFailure(\"7\""));
    }

    /** Each sensor kind (magnetic field, proximity) is the page's until it turns it off; a missing one is an error. */
    @Test
    public void aSensorTurnedOffIsSilentAndAMissingOneFails() {
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(magnetic);
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getMagneticField", "{\"key\":\"mag\",\"on\":true}", "3");
        sense(magnetic, 30f, -5f, 42.5f);
        String script = lastScript();
        assertTrue(script, script.contains("fireEvent(\"getMagneticField\"") && script.contains("42.5"));

        // Turning off the same key answers onSuccess with that call's id, 4.
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getMagneticField", "{\"key\":\"mag\",\"on\":false}", "4");
        String off = lastScript();
        assertTrue(off, off.contains("onSuccess(\"4\""));
        // A reading after the sensor is off must evaluate no new script, so the last script stays
        // equal to the off answer.
        sense(magnetic, 1f, 2f, 3f);
        assertEquals(off, lastScript());

        // No gyroscope was added to the shadow sensor manager, so the call must fail with id 5 and
        // with ApiException's device-not-found message.
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getGyroscope", "{\"key\":\"gyro\",\"on\":true}", "5");
        script = lastScript();
        assertTrue(script, script.contains("onFailure(\"5\"")
                && script.contains(new ApiException(ApiException.API_ERR_CODE_DEVICE_NOT_FOUND).getErrMsg()));

        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // A maximum range of 5 lets the event be checked for both the reading, range 3.0, and the
        // sensor's max_range 5.0, both as strings.
        Shadows.shadowOf(proximity).setMaximumRange(5f);
        sensors.addSensor(proximity);
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "getProximity", "{\"key\":\"near\",\"on\":true}", "6");
        sense(proximity, 3f);
        script = lastScript();
        assertTrue(script, script.contains("fireEvent(\"getProximity\"") && script.contains("\"range\":\"3.0\"")
                && script.contains("\"max_range\":\"5.0\""));
    }
}
