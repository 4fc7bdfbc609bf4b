package com.taobao.cun.bundle.villagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.VillageManagerBundle;

/**
 * J38 village manager: the link that the cart routes through the bundle for an agent's check-out
 * (CartFragment.goToVillageManager) checks the sign-in, then opens the villager page.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageManagerTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theCartsLinkOpensTheVillagerPage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        VillageManagerBundle.getInstance().openPage(cart, "redirectTo__onActivityResult?checkList=login&callback=villagemanager?from=buy_cart");
        Intent toAgent = shadowOf(cart).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), toAgent.getComponent().getClassName());
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, toAgent).setup().get();
        assertTrue(agent.isFinishing());

        Intent toPage = shadowOf(cart).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), toPage.getComponent().getClassName());
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, toPage).create().get();
        WebView web = (WebView) JobTestSupport.browserPage(page.getWindow().getDecorView()).getCoreWebView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("/app/cunmin/www/villagerManager/list/list.html?from=buy_cart"));
    }
}
