package com.taobao.cun.bundle.foundation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventMessage;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J35, app events: the app comes to the foreground once however many screens come up, goes to the
 * background when its screens stop, and comes back with the next screen; only a return to the
 * foreground has the config center read the settings again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {

    private static void writeConfig(String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(),
                ("{\"cuntao_android\":{\"notice\":\"" + value + "\"}}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theAppReturnsToTheForegroundOnce() throws Exception {
        writeConfig("v1");
        JobTestSupport.startBundles();
        ConfigCenterService config = BundlePlatform.getService(ConfigCenterService.class);
        List<Integer> events = new ArrayList<>();
        BundlePlatform.registerReceiver(AppEventMessage.class, message -> events.add(((AppEventMessage) message).getType()));

        Robolectric.buildActivity(Activity.class).setup();
        writeConfig("v2");
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        JobTestSupport.waitUntil(() -> !events.isEmpty());
        assertEquals(Arrays.asList(0), events);
        assertEquals("v1", config.getConfig("notice", "none"));

        // home pressed on the second screen, then back to it
        second.pause().stop();
        second.restart().resume();
        JobTestSupport.waitUntil(() -> events.size() > 2);
        assertEquals(Arrays.asList(0, 1, 0), events);
        assertEquals("v2", config.getConfig("notice", "none"));
    }
}
