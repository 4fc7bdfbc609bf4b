package com.taobao.cun.bundle.villagemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VillageManagerBundle;

/** J38: a "villagemanager" link opened through the older bundles' router reaches the bundle's handler. */
@RunWith(RobolectricTestRunner.class)
public class VillageManagerLinkTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void aVillageManagerLinkReachesTheBundlesHandler() throws Exception {
        JobTestSupport.startBundles();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // the H5 container's "villagemanager" action must not hide the bundle's own link handler
        VillageManagerBundle.getInstance().openPage(from, "villagemanager?from=buy_cart");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(VillageManagerWebActivity.class.getName(), started.getComponent().getClassName());
    }
}
