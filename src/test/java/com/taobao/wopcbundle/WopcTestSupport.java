package com.taobao.wopcbundle;

import android.net.Uri;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;

import org.json.JSONArray;
import org.robolectric.Shadows;

/** For the open platform tests: a partner page in the app's browser, and its calls to the "wopc" bridge. */
final class WopcTestSupport {

    private WopcTestSupport() {
    }

    /** Opens a partner page in the app's browser, as the app routes an H5 link; gives the page's web view. */
    static BrowserHybridWebView openPartnerPage() {
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("https://shop.example.com/promo.html"), BrowserActivity.class);
        return JobTestSupport.browserPage(browser.getWindow().getDecorView());
    }

    /**
     * The page calls the bridge's method and waits for its onSuccess or onFailure; gives the JSON that
     * each answered: {success, failure}, one of them null.
     */
    static String[] call(BrowserHybridWebView page, String method, String params, String token) throws Exception {
        page.getJsBridge().callMethod(TBWopcJsBridge.WV_API_NAME, method, params, token);
        return answer(page, token);
    }

    /** Waits for the page's onSuccess or onFailure of the call with the given token: {success, failure}. */
    static String[] answer(BrowserHybridWebView page, String token) throws Exception {
        String[] answer = new String[2];
        JobTestSupport.waitUntil(() -> {
            String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
            int call = script == null ? -1 : script.indexOf("(\"" + token + "\"");
            if (call > 0) {
                String json = new JSONArray("[" + script.substring(call + 1, script.lastIndexOf(')')) + "]").getString(1);
                answer[script.startsWith("onSuccess", script.lastIndexOf('.', call) + 1) ? 0 : 1] = json;
            }
            return call > 0;
        });
        return answer;
    }
}
