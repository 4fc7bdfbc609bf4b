package com.taobao.cun.bundle.extension.agentbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.shop.activity.ShopActivity;
import com.taobao.login4android.Login;
import com.taobao.login4android.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

/** J23 agent: the redirectTo route runs its checks (sign-in first), then opens the callback or answers OK. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static Intent routed(String url) {
        Application app = RuntimeEnvironment.getApplication();
        BundlePlatform.route(app, url);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aSignedInUserGoesOnToTheCallback() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        Intent intent = routed("redirectTo?checkList=login&callback=shop%2Fmain%3FsellerId%3D88");
        assertEquals(AgentActivity.class.getName(), intent.getComponent().getClassName());

        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("sellerId"));
        assertTrue(agent.isFinishing());
    }

    @Test
    public void aSignedOutUserSignsInFirstThenTheCallerHearsOk() throws Exception {
        File dir = JobTestSupport.startBundles();
        Login.logout();
        Intent intent = routed("redirectTo?checkList=login&callback=__onActivityResult");
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertFalse(agent.isFinishing());

        JobTestSupport.signIn(dir, "lihua", 1);
        JobTestSupport.waitUntil(agent::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(agent).getResultCode());
    }
}
