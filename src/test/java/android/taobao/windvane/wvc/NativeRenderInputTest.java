/*
 * Sends WVCComponents calls through a browser page's JS bridge, then checks both the engine's view
 * registry and the bridge's answer. openPage routes to the H5 container and starts the browser
 * from the resulting intent. It keeps the controller so that closeBrowser can run pause, stop and
 * destroy after each case. Each test waits until the engine's getWVCById returns the root id
 * before it looks at views or sends an update.
 */
package android.taobao.windvane.wvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * J30: page descriptions and calls that the native render bridge (WVCComponents) must take: an
 * update gets its answer, a child of an unknown kind leaves its siblings drawn, and a slider
 * without items is still built. The engine is process-wide, so each case closes its browser,
 * which takes the native views down again.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeRenderInputTest {

    /**
     * Controller of the browser opened by the current case. closeBrowser uses it, so every test
     * must call openPage first.
     */
    private ActivityController<BrowserActivity> browser;

    private BrowserHybridWebView openPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/render.html"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        return JobTestSupport.browserPage(browser.get().getWindow().getDecorView());
    }

    /**
     * Only the most recent call's answer is visible here, because each evaluation replaces the
     * last.
     */
    private static String lastAnswer(BrowserHybridWebView page) {
        return Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
    }

    @After
    public void closeBrowser() {
        // Destroying the browser takes the native views out of the process-wide engine, so ids
        // such as card can be generated again in the next case. Idling runs what the teardown
        // posts.
        browser.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateIsAnswered() throws Exception {
        BrowserHybridWebView page = openPage();
        // A 300 by 80 View with id card and one Text child, title, showing Hello; the call id is
        // 1.
        page.getJsBridge().call("WVCComponents", "generate", "{\"dom\":{\"name\":\"View\",\"id\":\"card\","
                + "\"styles\":{\"width\":\"300\",\"height\":\"80\"},"
                + "\"children\":[{\"name\":\"Text\",\"id\":\"title\",\"attrs\":{\"value\":\"Hello\"}}]}}", "1");
        JobTestSupport.waitUntil(() -> WVCRenderEngine.getInstance().getWVCById("card") != null);

        // The update maps the root id card to a list of changes keyed by child id. Its answer must
        // carry the update's id, 2.
        page.getJsBridge().call("WVCComponents", "update",
                "{\"card\":{\"dom\":[{\"id\":\"title\",\"attrs\":{\"value\":\"Bye\"}}]}}", "2");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String answer = lastAnswer(page);
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("\"2\""));
    }

    @Test
    public void unknownChildLeavesSiblingsDrawn() throws Exception {
        BrowserHybridWebView page = openPage();
        // The unknown Video kind comes first among the children, and the Text comes second.
        page.getJsBridge().call("WVCComponents", "generate", "{\"dom\":{\"name\":\"View\",\"id\":\"card\","
                + "\"styles\":{\"width\":\"300\",\"height\":\"80\"},"
                + "\"children\":[{\"name\":\"Video\",\"id\":\"clip\"},"
                + "{\"name\":\"Text\",\"id\":\"title\",\"attrs\":{\"value\":\"Hello\"}}]}}", "1");
        JobTestSupport.waitUntil(() -> WVCRenderEngine.getInstance().getWVCById("card") != null);

        ViewGroup card = (ViewGroup) WVCRenderEngine.getInstance().getWVCById("card");
        assertNotNull(card);
        // The Text must still sit at index 1, after the Video entry's position, and still show
        // Hello.
        assertEquals("Hello", ((TextView) card.getChildAt(1)).getText().toString());
        String answer = lastAnswer(page);
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("\"1\""));
    }

    @Test
    public void sliderWithoutItemsIsBuilt() throws Exception {
        BrowserHybridWebView page = openPage();
        // A Slider whose only template has an empty items list and a StatusView status child with
        // id dots.
        page.getJsBridge().call("WVCComponents", "generate", "{\"dom\":{\"name\":\"Slider\",\"id\":\"banner\","
                + "\"styles\":{\"width\":\"300\",\"height\":\"80\"},"
                + "\"templates\":[{\"items\":[],\"status\":{\"name\":\"StatusView\",\"id\":\"dots\"}}]}}", "1");
        JobTestSupport.waitUntil(() -> WVCRenderEngine.getInstance().getWVCById("banner") != null);

        assertNotNull(WVCRenderEngine.getInstance().getWVCById("banner"));
        String answer = lastAnswer(page);
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("\"1\""));
    }
}
