/*
 * Runs the native render bridge end to end in one case. It opens a browser page through the H5
 * container route, asks WVCComponents to generate a box with one Text child, and waits until the
 * process-wide WVCRenderEngine registers it by id. It checks that the web view now sits in a
 * WVCContainer and that the generated tree matches the description. It then removes the box by id
 * and expects the engine to drop it and the bridge to answer the remove call's id.
 */
package android.taobao.windvane.wvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.taobao.windvane.wvc.view.framework.WVCContainer;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J30: a page in the app's browser ("tb_h5container"; the H5 container bundle registers the
 * container's plugins) asks the native render bridge (WVCComponents) to generate views from a page
 * description; the engine lays them over the page's web view, and "remove" takes them away again.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeRenderTest {

    @Test
    public void pageDescriptionBecomesNativeViews() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/render.html"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Built from the intent the route started, so the browser loads the encoded page address.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        page.getJsBridge().call("WVCComponents", "generate", "{\"dom\":{\"name\":\"View\",\"id\":\"box\","
                + "\"styles\":{\"width\":\"300\",\"height\":\"80\"},"
                + "\"children\":[{\"name\":\"Text\",\"id\":\"hello\",\"attrs\":{\"value\":\"Hello\"}}]}}", "1");
        // The test polls until the engine knows the root id, and only then reads the generated
        // views.
        JobTestSupport.waitUntil(() -> WVCRenderEngine.getInstance().getWVCById("box") != null);

        // The page's parent must be the container into which the engine lays its native views.
        assertTrue(page.getParent() instanceof WVCContainer);
        ViewGroup box = (ViewGroup) WVCRenderEngine.getInstance().getWVCById("box");
        assertEquals(1, box.getChildCount());
        assertEquals("Hello", ((TextView) box.getChildAt(0)).getText().toString());

        page.getJsBridge().call("WVCComponents", "remove", "{\"id\":\"box\"}", "2");
        // Idling runs the work that remove posted to the main looper before the registry and the
        // answer are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(WVCRenderEngine.getInstance().getWVCById("box"));
        String answer = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        // The last evaluated script must be onSuccess for the remove call's id, 2.
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("\"2\""));
    }
}
