package android.taobao.windvane.wvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.wvc.view.framework.WVCContainer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J30: a page asks the native render bridge (WVCComponents) to generate views from a page
 * description; the engine lays them over the web view, and "remove" takes them away again.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeRenderTest {

    @Test
    public void pageDescriptionBecomesNativeViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        WVUCWebView webView = new WVUCWebView(activity);
        root.addView(webView);
        activity.setContentView(root);
        WVCComponents bridge = new WVCComponents();
        bridge.initialize(activity, webView);
        WVCallBackContext callback = new WVCallBackContext(webView);

        bridge.execute("generate", "{\"dom\":{\"name\":\"View\",\"id\":\"box\",\"styles\":{\"width\":\"300\",\"height\":\"80\"},"
                + "\"children\":[{\"name\":\"Text\",\"id\":\"hello\",\"attrs\":{\"value\":\"Hello\"}}]}}", callback);
        JobTestSupport.waitUntil(() -> WVCRenderEngine.getInstance().getWVCById("box") != null);

        assertTrue(webView.getParent() instanceof WVCContainer);
        ViewGroup box = (ViewGroup) WVCRenderEngine.getInstance().getWVCById("box");
        assertEquals(1, box.getChildCount());
        assertEquals("Hello", ((TextView) box.getChildAt(0)).getText().toString());

        assertTrue(bridge.execute("remove", "{\"id\":\"box\"}", callback));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(WVCRenderEngine.getInstance().getWVCById("box"));
    }
}
