/*
 * Checks the app-link entry screen under Robolectric with a canned auth-info answer per test.
 * setUp starts the bundles and registers a browser activity for http view intents; tearDown stops
 * the bundles. The open helper writes an auth-info answer with the given permission field,
 * launches the screen on a fixed link and waits for it to finish, and started() then takes the
 * next intent the application recorded. The tests cover the partner url built from the link's
 * params, the authorization flow with its agreement and back key, and a refused link going home.
 */
package com.taobao.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.taobao.applink.ui.TBAgreementFragment;
import com.taobao.wopcbundle.R;

import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * J28: a partner app's link opens TBOpenActivity; the gateway's auth info decides whether the
 * user goes on to the partner's page (its jump url filled from the link's params) or back home; a
 * partner that asks for authorization has the signed-in user confirm it first, the agreement at hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    /**
     * Link carrying appkey, action, package name and a URL-encoded JSON params object. In the
     * expected jump url, itemId 5 fills the template's <itemId>, foo follows with its space as
     * "+", and e and applink_safe come from the auth answer.
     */
    private static final String LINK = "tbopen://open?appkey=123&action=ali.open.nav&packageName=com.partner"
            + "&params=" + Uri.encode("{\"itemId\":\"5\",\"foo\":\"a b\"}");

    /**
     * Answer directory of the bundles started in setUp, used by every test to register and read
     * API calls.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        dir = JobTestSupport.startBundles();
        // the device has a browser for the partner's pages
        Application app = RuntimeEnvironment.getApplication();
        // The browser sits under the app's own package with a default-category http VIEW filter,
        // so the shadow package manager can resolve the partner page intent.
        ComponentName browser = new ComponentName(app.getPackageName(), "test.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /**
     * permission is a raw JSON member spliced first into the answer; isAuthorize is false, unlike
     * the authorization test, which goes through an authorization page first.
     */
    private TBOpenActivity open(String permission) throws Exception {
        JobTestSupport.answer(dir, "mtop.interact.applink.authinfo", "1.0", "{" + permission
                + ",\"isAuthorize\":false,\"isBack\":false,\"e\":\"E1\",\"applinkSafe\":true,"
                + "\"jumpUrl\":\"http://item.example/i.htm?id=<itemId>\"}");
        TBOpenActivity screen = Robolectric.buildActivity(TBOpenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup().get();
        JobTestSupport.waitUntil(screen::isFinishing);
        return screen;
    }

    /**
     * Takes the next intent started through the application; each call removes it from the queue,
     * and null means none is left.
     */
    private static Intent started() {
        return Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPermittedLinkOpensThePartnerPageWithItsParams() throws Exception {
        TBOpenActivity screen = open("\"isPermission\":true");

        assertTrue(screen.isFinishing());
        Intent jump = started();
        assertEquals("http://item.example/i.htm?id=5&foo=a+b&e=E1&applink_safe=true", jump.getDataString());
        assertTrue(jump.getBooleanExtra("AppLinkISOnNewIntent", false));
    }

    @Test
    public void withAgreementASignedInUserReadsItAndConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a partner app reaches the screen by its name
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, TBOpenActivity.class), 0).exported);
        JobTestSupport.signIn(dir, "ann", 1);
        // isAuthorize is true here, so the signed-in user sees the authorization page before the
        // jump.
        JobTestSupport.answer(dir, "mtop.interact.applink.authinfo", "1.0", "{\"isPermission\":true,\"isAuthorize\":true,"
                + "\"e\":\"E1\",\"applinkSafe\":true,\"jumpUrl\":\"http://item.example/i.htm?id=<itemId>\"}");
        JobTestSupport.answer(dir, "mtop.interact.applink.appinfo", "1.0",
                "{\"appKey\":\"123\",\"title\":\"Partner\",\"authHint\":[\"your nick\"]}");
        ActivityController<TBOpenActivity> controller = Robolectric.buildActivity(TBOpenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup();
        TBOpenActivity screen = controller.get();
        // Peeks rather than takes, so the intent stays queued for started() below.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent authPage = started();
        assertEquals(2, authPage.getIntExtra("Target", -1));
        // Delivers the recorded intent back to the same activity through onNewIntent; the
        // authorization title is awaited only after this.
        controller.newIntent(authPage);
        TextView title = screen.findViewById(R.id.tbopen_oauth_third_app_title);
        JobTestSupport.waitUntil(() -> "Partner".equals(title.getText().toString()));
        // The app-info request must carry the link's appkey 123.
        assertEquals("123", JobTestSupport.request(dir, "mtop.interact.applink.appinfo", "1.0").getString("appKey"));

        // Taps the first clickable span in the link text, which must bring up a visible agreement
        // fragment.
        TextView link = screen.findViewById(R.id.link);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue(screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TBAgreementFragment && f.isVisible()));
        // Back while the agreement shows must not finish the screen, and the authorization title
        // must still be shown.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        assertTrue(title.isShown());
        screen.findViewById(R.id.tbopen_oauth_button).performClick();

        JobTestSupport.waitUntil(screen::isFinishing);
        // After confirming, the jump url is the same as in the permitted case.
        assertEquals("http://item.example/i.htm?id=5&foo=a+b&e=E1&applink_safe=true", started().getDataString());
    }

    @Test
    public void aRefusedLinkGoesHomeInstead() throws Exception {
        TBOpenActivity screen = open("\"isPermission\":false");

        assertTrue(screen.isFinishing());
        Intent home = started();
        assertEquals("http://m.taobao.com/index.htm", home.getDataString());
        // Only the home intent was started: a second take finds the queue empty.
        assertNull(started());
    }
}
