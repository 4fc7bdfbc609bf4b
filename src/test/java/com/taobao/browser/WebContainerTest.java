/*
 * Exercises the browser container bundles under Robolectric by routing from a plain activity,
 * launching the recorded intent by hand and checking what the page's web view loaded. Two tests
 * call the page's JS bridge directly, as a script would, to drive the video player and the audio
 * recorder's delete. One builds home's service tab from canned plugin answers and taps a service
 * row to check the intent it starts. find() walks the view tree for the first view of a type,
 * which is how tests reach the page's web view; the teardown stops bundles after every test.
 */
package com.taobao.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.taobao.browser.activity.VideoPlayerActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.WebActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.home.HomeTabService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.ResourceIds4;

/**
 * J20: a page link routed through the H5 container bundle opens BrowserActivity, which loads it; one
 * routed through the web view bundle ("webview?url=") opens WebActivity on it; a page's video
 * (the WVVideoPlay bridge) plays in the app's player; a web service of home's service tab opens in the
 * browser through "h5_route".
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void routedLinkOpensTheBrowserOnThePage() {
        // The browser service must be registered for its container route to resolve.
        assertNotNull(BundlePlatform.getService(BrowserService.class));
        String page = "http://localhost:8080/page.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The page url is encoded so its own ":" and "/" travel as one query value.
        BundlePlatform.route(from, "tb_h5container?myBrowserUrl=" + Uri.encode(page));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the last url loaded; the page is found as the first WebView in
        // pre-order under the decor view.
        assertEquals(page, shadowOf(findWebView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void webviewRouteOpensWebActivityOnThePage() {
        String page = "http://localhost:8080/notice.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The title parameter must come back as the text of the title view.
        BundlePlatform.route(from, "webview?title=Notice&url=" + Uri.encode(page));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity's webView field directly rather than searching the tree.
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Notice", ((TextView) web.findViewById(ResourceIds4.ViewIds.title)).getText().toString());
    }

    @Test
    public void aPagesVideoPlaysInThePlayer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/farm.html"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = find(browser.getWindow().getDecorView(), BrowserHybridWebView.class);

        // Calls the bridge with JSON params and callback id 1; the player must be started from the
        // browser activity.
        page.getJsBridge().callMethod("WVVideoPlay", "playVideo", "{\"url\":\"http://localhost:8080/farm.mp4\"}", "1");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertNotNull(intent);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) player.findViewById(com.taobao.browser.cun.R.id.videoView);
        assertEquals("http://localhost:8080/farm.mp4", shadowOf(video).getVideoURIString());
        // START shows play was called on the video view, not only that the uri was set.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    /**
     * A web service on home's service tab goes through "h5_route", which routes its url again under
     * "http": the browser gets the page, its compat mode, and no history back.
     */
    @Test
    public void aWebServiceOpensThroughTheH5Route() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String page = "http://localhost:8080/topup.html";
        // Plugin list answer with one service whose uri is the page; ext is a JSON string inside
        // JSON, hence the escaped quotes.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0",
                "{\"latestModified\":5,\"list\":[{\"id\":\"s1\",\"name\":\"Phone top-up\",\"group\":\"cuntao-service\","
                        + "\"order\":1,\"uri\":\"" + page + "\",\"ext\":\"{\\\"section\\\":\\\"Life\\\"}\"}]}");
        // The user's plugin order names s1.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[\"s1\"]}");
        // Home intent opened on tab 1.
        Intent tab = BundlePlatform.getService(HomeTabService.class).createHomeIntent(RuntimeEnvironment.getApplication(), 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tab).setup().get();
        // One-element array so the polling lambda can hand the row out; a lambda can only capture
        // effectively final locals.
        View[] row = new View[1];
        JobTestSupport.waitUntil(() -> {
            View list = home.findViewById(com.taobao.cun.business.service.R.id.service_list);
            // Before the list exists an empty list keeps polling going; when several children
            // match, the last one wins.
            for (View v : list == null ? new ArrayList<View>() : JobTestSupport.children(list)) {
                row[0] = JobTestSupport.texts(v).contains("Phone top-up") ? v : row[0];
            }
            return row[0] != null;
        });
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The extras show the route passed the page url, turned history back off and set the
        // compat mode JSON; the key alloweWebViewHistoryBack is checked as spelled.
        assertEquals(page, intent.getStringExtra("myBrowserUrl"));
        assertEquals("false", intent.getStringExtra("alloweWebViewHistoryBack"));
        assertEquals("{\"HideTitle\":false}", intent.getStringExtra("CunCompatMode"));
    }

    /** A page deletes the recording the recorder gave it, and not another file of the app. */
    @Test
    public void aPageDeletesItsRecordingOnly() throws Exception {
        // The recording sits in the cache's records folder and the notes file in the files folder,
        // so the two deletes point at different directories.
        File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "records/r1.amr");
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), new byte[] {1, 2});
        Files.write(notes.toPath(), new byte[] {3});
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/voice.html"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = find(browser.getWindow().getDecorView(), BrowserHybridWebView.class);
        // Starts a recording; since no recorder runs, its result is delivered by calling
        // onActivityResult through reflection with a success intent naming the recording's path.
        page.getJsBridge().callMethod("WVAudioRecord", "record", "{}", "1");
        ReflectionHelpers.callInstanceMethod(browser, "onActivityResult", ClassParameter.from(int.class, 1000),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, new Intent().putExtra("success", true).putExtra("path", recording.getPath())));

        // Callback ids 2 and 3 keep the calls apart; only the path the recorder result named may
        // be removed.
        page.getJsBridge().callMethod("WVAudioRecord", "deleteLocal", "{\"filePath\":\"" + notes.getPath() + "\"}", "2");
        page.getJsBridge().callMethod("WVAudioRecord", "deleteLocal", "{\"filePath\":\"" + recording.getPath() + "\"}", "3");
        assertTrue(notes.exists());
        assertFalse(recording.exists());
    }

    private static WebView findWebView(View view) {
        return find(view, WebView.class);
    }

    /**
     * Pre-order depth-first search returning view itself or the first descendant that is an
     * instance of type, or null; for a view that is not a ViewGroup the loop stops at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
