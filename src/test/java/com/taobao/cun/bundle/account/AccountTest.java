/*
 * Drives the account bundle end to end under Robolectric. Each test starts the bundles with a
 * gateway directory and registers a receiver that records each AccountMessage in heard. It then
 * signs in through the login screen's form, a route needing sign-in, or Login.loginWithPassword.
 * The getProfile answer is written before the step that loads the profile, and waitUntil polls
 * until the expected entries arrive. The tests check "1" after sign-in and "3" after sign-out.
 */
package com.taobao.cun.bundle.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;
import com.taobao.login4android.Login;
import com.taobao.login4android.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * J17 account: the personal center tab, signed out, opens the login screen, whose form signs the user in and loads the profile,
 * and sign-out ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One entry per AccountMessage: the status alone, or status and memo joined by a colon, so
     * status 6 with memo E1 gives "6:E1".
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each test calls this right after startBundles and before any sign-in, so the first messages
     * are not missed.
     */
    private void listen() {
        BundlePlatform.registerReceiver(AccountMessage.class, new MessageReceiver() {
            @Override
            public void onMessage(Message msg) {
                AccountMessage message = (AccountMessage) msg;
                heard.add(message.getStatus() + (message.getMemo() == null ? "" : ":" + message.getMemo()));
            }
        });
    }

    @After
    public void stop() {
        // Runs after every test, failed ones included, so the bundles one test started do not
        // carry into the next.
        JobTestSupport.stopBundles();
    }

    @Test
    public void signInLoadsTheProfileAndSignOutEndsTheSession() throws Exception {
        // The gateway directory, where JobTestSupport.answer places the replies that the bundles'
        // requests get.
        File dir = JobTestSupport.startBundles();
        listen();
        CommonAccountService account = BundlePlatform.getService(CommonAccountService.class);
        // signed out, the user opens the personal center tab, which starts the login screen
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        // Runs the work the tab click posted, so the login screen's start has been recorded.
        ShadowLooper.idleMainLooper();
        // The start is read from the application's shadow, not from the home screen.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // the user types a name and password into the login screen's form and taps its button
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0",
                "{\"userId\":\"1001\",\"userName\":\"lihua\",\"userType\":0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // The form's children are taken by position: the name field first, the password second,
        // the button last.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("lihua");
        ((EditText) form.getChildAt(1)).setText("secret");
        form.getChildAt(form.getChildCount() - 1).performClick();
        // The screen finishes on the click, before the profile has come back.
        assertTrue(login.isFinishing());
        // Both the "1" message and a loaded profile are waited for, since the profile arrives by a
        // later request.
        JobTestSupport.waitUntil(() -> heard.contains("1")
                && BundlePlatform.getService(AccountService.class).getUserProfile() != null);
        assertTrue(account.isSessionValid());
        assertEquals("lihua", account.getNick());
        assertTrue(heard.contains("1"));
        // The profile answer gives userType 0, and with it the user is not an agent.
        assertFalse(BundlePlatform.getService(AccountService.class).isAgent());

        account.logout(null);
        JobTestSupport.waitUntil(() -> heard.contains("3"));
        assertFalse(account.isSessionValid());
        assertTrue(heard.contains("3"));
    }

    @Test
    public void aRouteThatNeedsSignInOpensAfterARetryOnTheSameScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        listen();
        Application app = RuntimeEnvironment.getApplication();
        // A plain activity as the route's source, so the screen the route opens after sign-in can
        // be read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The __runtimeConditions=login parameter makes the route go through the login screen
        // first.
        BundlePlatform.route(from, "user/about?__runtimeConditions=login");
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // an empty password: the screen stays open and tells the user; nothing is sent, nothing opens
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("lihua");
        form.getChildAt(form.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        // With the password empty the screen stays open, no AccountMessage is heard and nothing is
        // started from the source.
        assertFalse(login.isFinishing());
        assertTrue(heard.isEmpty());
        assertNull(Shadows.shadowOf(from).peekNextStartedActivity());

        // The profile answer is written only now, after the failed attempt.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0",
                "{\"userId\":\"1001\",\"userName\":\"lihua\",\"userType\":0}");
        ((EditText) form.getChildAt(1)).setText("secret");
        form.getChildAt(form.getChildCount() - 1).performClick();
        assertTrue(login.isFinishing());
        // After sign-in the About screen is started from the route's source activity, not from the
        // login screen.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(AboutActivity.class.getName(), Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProfileThatCannotBeLoadedSignsOut() throws Exception {
        JobTestSupport.startBundles();
        listen();
        // No getProfile answer is written in this test, so loading the profile fails.
        Login.loginWithPassword("wang", "secret");
        JobTestSupport.waitUntil(() -> heard.contains("3"));
        // the profile failure, then the login failure, each with the gateway's code, then sign-out
        // (the personal center asks for the profile again while the session is valid)
        String said = heard.toString();
        // The same code must follow "6:" and "0:", through the backreference; for example "[4,
        // 6:E1, 0:E1, 3]" matches.
        assertTrue(said, said.matches("\\[4, .*6:([^,]+), 0:\\1, .*3.*"));
        assertFalse(BundlePlatform.getService(CommonAccountService.class).isSessionValid());
    }

    @Test
    public void aPageHearsThatTheUserIsSignedIn() throws Exception {
        File dir = JobTestSupport.startBundles();
        listen();
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0",
                "{\"userId\":\"1001\",\"userName\":\"lihua\",\"userType\":0}");
        // Signs in directly, without the login screen.
        Login.loginWithPassword("lihua", "secret");
        JobTestSupport.waitUntil(() -> heard.contains("1"));
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("http://localhost:8080/account.html"), BrowserActivity.class);
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        // Calls checkLogin on CUNAccount with empty parameters and callback id "1"; the result
        // comes back as script evaluated in the page's WebView.
        page.getJsBridge().callMethod("CUNAccount", "checkLogin", "{}", "1");
        // Backslashes are dropped so the escaped quotes of the JSON inside the script compare as
        // plain quotes.
        String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript().replace("\\", "");
        // The callback id "1" passed above appears as the first argument of onSuccess.
        assertTrue(script, script.contains("onSuccess(\"1\"") && script.contains("\"loginStatus\":\"success\""));
    }
}
