package com.taobao.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.taobao.cun.bundle.WebActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.ResourceIds4;

/**
 * J20: a page link routed through the H5 container bundle opens BrowserActivity, which loads it; one
 * routed through the web view bundle ("webview?url=") opens WebActivity on it; a page's video
 * (the WVVideoPlay bridge) plays in the app's player.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    @Test
    public void routedLinkOpensTheBrowserOnThePage() {
        assertNotNull(BundlePlatform.getService(BrowserService.class));
        String page = "http://localhost:8080/page.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "tb_h5container?myBrowserUrl=" + Uri.encode(page));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(findWebView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void webviewRouteOpensWebActivityOnThePage() {
        String page = "http://localhost:8080/notice.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "webview?title=Notice&url=" + Uri.encode(page));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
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

        page.getJsBridge().callMethod("WVVideoPlay", "playVideo", "{\"url\":\"http://localhost:8080/farm.mp4\"}", "1");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertNotNull(intent);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) player.findViewById(com.taobao.browser.cun.R.id.videoView);
        assertEquals("http://localhost:8080/farm.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    private static WebView findWebView(View view) {
        return find(view, WebView.class);
    }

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
