/*
 * Opens a page in the app's browser through the bundle platform, then calls the promotion bridge's
 * "pirate" action as the page's script would. call() sends the parameters, idles the main looper
 * and returns the last script the web view evaluated, which carries the bridge's answer. engine()
 * reads static fields of PirateEngine by reflection, to see what the bridge handed over. One test
 * checks a successful call end to end; the other checks that an unknown method name, or business
 * parameters that are not an object, are answered as parameter errors.
 */
package android.taobao.promotion.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.pirateenginebundle.common.PirateEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * J20: a page in the app's browser calls the promotion module's "pirate" action (registered by the
 * H5 container bundle); the bridge hands the area and the seller to the animation engine and answers the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PirateBridgeTest {

    private BrowserHybridWebView page;

    /** The page opens in the app's browser ("tb_h5container"). */
    @Before
    public void setUp() throws Exception {
        JobTestSupport.startBundles();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The browser URL is encoded so its colon and slashes stay inside the myBrowserUrl query
        // value.
        BundlePlatform.route(screen, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/shop.html"));
        // Idling lets the route start its activity, whose intent the browser is then built from.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        // Stops the bundles started in setUp, so each test begins with a fresh set.
        JobTestSupport.stopBundles();
    }

    private String call(String params) {
        page.getJsBridge().callMethod(PromotionBridge.PLUGIN_NAME, "pirate", params, "1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The bridge answers the page by evaluating a script, so the last one evaluated holds the
        // result code; an empty string stands for no answer, which keeps contains() from failing
        // on null.
        String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    /** What the bridge handed the engine stand-in. */
    private static Object engine(String field) throws Exception {
        Field f = PirateEngine.class.getDeclaredField(field);
        f.setAccessible(true);
        // A null receiver works because the fields read are static.
        return f.get(null);
    }

    @Test
    public void eggsRunForTheAreaAndSeller() throws Exception {
        String answer = call("{\"key\":\"k\",\"on\":false,\"methodName\":\"execute\",\"name\":\"shop\","
                + "\"animation\":\"true\",\"businessParams\":{\"sellerId\":\"88\"}}");

        assertTrue(answer, answer.contains("HY_SUCCESS"));
        assertEquals("shop", engine("area"));
        // Although animation was sent as the string "true", the engine's field holds the boolean
        // true.
        assertEquals(true, engine("animating"));
        assertEquals("88", ((Map<?, ?>) engine("params")).get("sellerId"));
    }

    @Test
    public void anUnknownMethodOrBadBusinessParamsIsAParamError() {
        String answer = call("{\"key\":\"k\",\"on\":false,\"methodName\":\"fly\",\"name\":\"shop\"}");
        assertTrue(answer, answer.contains("HY_PARAM_ERR"));

        // Here businessParams is a string instead of an object, which the bridge also answers as a
        // parameter error.
        answer = call("{\"key\":\"k\",\"on\":false,\"methodName\":\"execute\",\"name\":\"shop\",\"businessParams\":\"x\"}");
        assertTrue(answer, answer.contains("HY_PARAM_ERR"));
    }
}
