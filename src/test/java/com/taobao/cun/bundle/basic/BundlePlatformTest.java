/*
 * Checks the bundle platform end to end against a test config. Init reads the bundle list, and
 * each named activator's onConfigure registers a service, a condition-guarded route or a message
 * receiver; the test then calls through the platform to reach each of them. Two static fields are
 * shared between the activator code and the test: loggedIn drives the route's condition, and
 * received collects what the receiver got. A second test works on the bundles the application
 * itself started, and checks that after shutdown their service proxies are unbound and their
 * routes no longer resolve.
 */
package com.taobao.cun.bundle.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.extension.service.IHandlerAssist;
import com.taobao.cun.bundle.update.CheckUpdateService;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterAction;
import com.taobao.cun.bundle.framework.router.RouterMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J2: BundlePlatform reads the bundle list from assets, starts each bundle's activator and then
 * serves the services, routes (with conditions) and messages the activators registered.
 *
 * Reads the test asset CONFIG (src/test/assets): an [app] section and two [bundle] sections naming
 * the activators below.
 */
@RunWith(RobolectricTestRunner.class)
public class BundlePlatformTest {

    /**
     * Init resolves this name from the test assets. Its [app] section must supply the greeting key
     * read below, because the first test expects "Hello, Ann".
     */
    static final String CONFIG = "bundles_test_config.ini";

    public interface GreetingService {
        String greet(String name);
    }

    /** First bundle: registers a service built from the shared [app] properties. */
    public static class GreetingActivator extends IniBundleActivator {
        @Override
        protected void onConfigure(Map<String, Object> env) {
            // Read once at configure time and captured by the anonymous service, so greet uses the
            // value the [app] section held when the bundle started. With greeting "Hello" and name
            // "Ann", greet returns "Hello, Ann"; a missing key would give "null, Ann".
            final Object greeting = env.get("greeting");
            BundlePlatform.registerService(GreetingService.class, new GreetingService() {
                @Override
                public String greet(String name) {
                    return greeting + ", " + name;
                }
            });
        }
    }

    /** Second bundle: a route to a screen guarded by a condition, and a message receiver. */
    public static class PageActivator extends IniBundleActivator {
        @Override
        protected void onConfigure(Map<String, Object> env) {
            // The second argument names a method as the class name, a dot and the method name. The
            // route below refers to this condition by the same id, loggedIn, so the two strings
            // must match.
            BundlePlatform.addCondition(new Condition("loggedIn", LoginCheck.class.getName() + ".check", null));
            // Maps test/page to PageScreen. The trailing list holds the ids of the conditions that
            // must pass before the screen is started.
            BundlePlatform.addRouterAction(new RouterAction("test/page", null, PageScreen.class.getName(), 0,
                    null, new ArrayList<String>(Arrays.asList("loggedIn"))));
            // Each PingMessage delivered here appends its text to the shared received list that
            // the test checks.
            BundlePlatform.registerReceiver(PingMessage.class, new MessageReceiver<PingMessage>() {
                @Override
                public void onMessage(PingMessage message) {
                    received.add(message.text);
                }
            });
        }
    }

    public static class PageScreen extends Activity {
    }

    /**
     * LoginCheck.check reads this each time the route is tried, so the test switches the condition
     * by assigning it before routing.
     */
    static boolean loggedIn;
    static final List<String> received = new ArrayList<String>();

    public static class LoginCheck {
        public boolean check(RouterMessage message, InvokeCallback callback) {
            return loggedIn;
        }
    }

    public static class PingMessage implements Message {
        final String text;

        PingMessage(String text) {
            this.text = text;
        }

        /**
         * The assertion right after sendMessage relies on this mode having the receiver run before
         * that call returns.
         */
        @Override
        public int getThreadMode() {
            return 1;
        }
    }

    @Test
    public void bundlesFromConfigServeServicesRoutesAndMessages() {
        Application app = RuntimeEnvironment.getApplication();
        BundleOption option = new BundleOption();
        option.enableDebug = true;
        option.application = app;
        // Init must have started both activators before the service lookup below, or getService
        // would find no GreetingService.
        BundlePlatform.init(app, CONFIG, Executors.newSingleThreadExecutor(), null, null, null, option);

        assertEquals("Hello, Ann", BundlePlatform.getService(GreetingService.class).greet("Ann"));

        // A one-element array lets the anonymous handler write the result code; -1 shows that the
        // handler never ran.
        final int[] code = {-1};
        loggedIn = false;
        BundlePlatform.routeWithHandler(app, "cuntao://test/page?id=42", new RouteResultHandler() {
            @Override
            public void onResult(int resultCode, Object result) {
                code[0] = resultCode;
            }
        });
        // With loggedIn false the condition fails: the handler gets 3, and no activity is started.
        assertEquals(3, code[0]);
        assertNull(shadowOf(app).getNextStartedActivity());

        loggedIn = true;
        // Now the condition passes, and the query id=42 of the route URL arrives as the started
        // intent's string extra "id".
        BundlePlatform.route(app, "cuntao://test/page?id=42");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PageScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("id"));

        BundlePlatform.sendMessage(new PingMessage("ping"));
        assertEquals(Arrays.asList("ping"), received);
    }

    /**
     * Stopping the app's bundles (bundles_config.ini, as MyApplication started them) takes their services
     * (a looked-up service is left unbound) and routes away (not found).
     */
    @Test
    public void stoppedBundlesLeaveNoServicesOrRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] code = {-1};
        RouteResultHandler handler = new RouteResultHandler() {
            @Override
            public void onResult(int resultCode, Object result) {
                code[0] = resultCode;
            }
        };
        // Kept from before shutdown, to show that a reference already held is unbound as well, not
        // only a fresh lookup.
        IHandlerAssist<?> update = (IHandlerAssist<?>) BundlePlatform.getService(CheckUpdateService.class);
        assertFalse(update._handlerAssist$isNull());
        // Baseline: while the bundles run, the splash route resolves with code 0.
        BundlePlatform.routeWithHandler(app, "bootscreen/showLaunchSplash", handler);
        assertEquals(0, code[0]);

        BundlePlatform.shutdown();
        assertTrue(update._handlerAssist$isNull());
        assertTrue(((IHandlerAssist<?>) BundlePlatform.getService(CheckUpdateService.class))._handlerAssist$isNull());
        BundlePlatform.routeWithHandler(app, "bootscreen/showLaunchSplash", handler);
        // After shutdown the same route reports 2 through the handler.
        assertEquals(2, code[0]);
    }
}
