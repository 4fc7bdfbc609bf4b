/*
 * Exercises SecurityService after JobTestSupport starts the bundles, and stops them after each
 * test. The first test calls the service directly: it reads the app key through CunAppContext,
 * round-trips a text under the "HTTPSECRET" key, and checks a signature that verify accepts only
 * for its own digest. The second routes a tb_h5container link to open BrowserActivity, calls the
 * SecurityGuard bridge on its hybrid web view, and reads the answer from the last JavaScript the
 * view evaluated.
 */
package com.taobao.cun.bundle.foundation.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J35 security: the security bundle (bundles_config.ini) serves SecurityService from the app's key
 * store: the app key that the other bundles take through CunAppContext, the secret the search history
 * is kept under, and the web filter's signature check. The business security bundle gives the app's
 * browser the SecurityGuard bridge, which answers a page with the device's information sealed under
 * the page's key.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theServiceGivesTheAppKeyAndKeepsSecrets() throws Exception {
        JobTestSupport.startBundles();
        SecurityService security = BundlePlatform.getService(SecurityService.class);

        assertEquals("YOUR_APP_KEY", CunAppContext.getSecurityToken());
        String sealed = security.encrypt("HTTPSECRET", "rice seeds");
        // The plain words must not show through the sealed form; the next line proves that the
        // same key opens it again.
        assertFalse(sealed, sealed.contains("rice"));
        assertEquals("rice seeds", security.decrypt("HTTPSECRET", sealed));
        String signature = security.encrypt("h5filesign1", "page digest");
        // The signature is encrypt's output under "h5filesign1", so verify with that key must
        // accept it for the same digest and refuse it for "other digest".
        assertTrue(security.verify(signature, "page digest", "h5filesign1"));
        assertFalse(security.verify(signature, "other digest", "h5filesign1"));
    }

    @Test
    public void aPageGetsTheDeviceInformationSealedUnderItsKey() throws Exception {
        JobTestSupport.startBundles();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Uri.encode escapes the inner URL's ':' and '/' so it travels as one value of the
        // myBrowserUrl parameter.
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/risk.html"));
        // Runs pending main-looper work so that any activity start the route posts is recorded
        // before getNextStartedActivity reads it.
        idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = find(browser.getWindow().getDecorView());

        // The last argument is the call's token; reply takes the JSON from the answer's second
        // argument.
        page.getJsBridge().callMethod("SecurityGuard", "getEncryptedDevAndEnvInfo", "{\"key\":\"HTTPSECRET\"}", "1");
        String script = lastScript(page);
        assertTrue(script, script.contains("onSuccess("));
        String sealed = reply(script).getString("encryptedInfo");
        String info = BundlePlatform.getService(SecurityService.class).decrypt("HTTPSECRET", sealed);
        assertTrue(info, info.contains(Build.MODEL));

        // Without a key, the bridge must answer onFailure with ret HY_PARAM_ERR.
        page.getJsBridge().callMethod("SecurityGuard", "getEncryptedDevAndEnvInfo", "{}", "2");
        script = lastScript(page);
        assertTrue(script, script.contains("onFailure(") && reply(script).getString("ret").equals("HY_PARAM_ERR"));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastScript(BrowserHybridWebView page) {
        idle();
        String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        // Null becomes "", so the callers' contains checks fail as assertions instead of throwing
        // a NullPointerException.
        return script == null ? "" : script;
    }

    /** The JSON that a bridge's answer (onSuccess or onFailure with the token and the JSON text) carries. */
    private static JSONObject reply(String script) throws Exception {
        // Reads the text between the first '(' and the last ')' as a JSON array whose element 1 is
        // JSON text; for example, onSuccess("1","{\"ret\":\"x\"}") gives ["1","{\"ret\":\"x\"}"]
        // and then the object with ret x.
        String args = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return new JSONObject(new JSONArray("[" + args + "]").getString(1));
    }

    private static BrowserHybridWebView find(View view) {
        if (view instanceof BrowserHybridWebView) {
            return (BrowserHybridWebView) view;
        }
        // Searches depth first in child order, and the first match wins; the instanceof check in
        // the condition stops leaf views before the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BrowserHybridWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
