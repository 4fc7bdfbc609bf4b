package com.taobao.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: a page link routed through the H5 container bundle opens BrowserActivity, which loads it. */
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

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
