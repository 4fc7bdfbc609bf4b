/*
 * Checks that the personal center shows only the user's plugins of its own group, sorted by each
 * plugin's order, and that tapping one starts the screen its link routes to. Both gateway answers
 * are written to the bundle directory before the home screen is built, so the plugin bundle finds
 * them when the center tab loads. The test waits on the center's text, because plugins arrive
 * after the fragment view exists.
 */
package com.taobao.cun.bundle.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.messagecenter.activity.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * J39 plugins: the plugin bundle fetches the plugin definitions and the user's plugins from the
 * gateway; the personal center (the home screen's fourth tab) shows its group's plugins that the user
 * has, by their order, and a tapped plugin opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Builds one plugin definition. ext is itself a JSON string inside the JSON, hence the escaped
     * quotes. Its Tools section is the heading the test expects above the plugins.
     */
    private static String plugin(String id, String name, String group, int order, String uri) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"introduction\":\"" + name + "\",\"group\":\"" + group
                + "\",\"order\":" + order + ",\"uri\":\"" + uri + "\",\"ext\":\"{\\\"section\\\":\\\"Tools\\\"}\"}";
    }

    @Test
    public void theUsersPluginsShowInTheCenterAndOpenTheirLinks() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // Of the four plugins, p3 is in the home group and p4 is not among the user's, so only p2
        // (order 1) and then p1 (order 2) should show.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0",
                "{\"latestModified\":5,\"list\":[" + plugin("p1", "Coupons", "cuntao-usercenter", 2, "cuntao://user/coupons") + ","
                        + plugin("p2", "Inbox", "cuntao-usercenter", 1, "cuntao://message/home") + ","
                        + plugin("p3", "Weather", "cuntao-home", 3, "cuntao://weather") + ","
                        + plugin("p4", "Lottery", "cuntao-usercenter", 4, "cuntao://lottery") + "]}");
        // p4 is not among the user's plugins
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[\"p1\",\"p2\",\"p3\"]}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        // The wait is for the Inbox text and not just a view, because the fragment view exists
        // before the plugins are added.
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null
                && JobTestSupport.texts(home.getCurrentTabFragment().getView()).contains("Inbox"));
        View center = home.getCurrentTabFragment().getView();
        List<String> shown = JobTestSupport.texts(center);
        // The slice from Tools to Coupons must be exactly Tools, Inbox, Coupons: order 1 before
        // order 2, with nothing between the heading and the last plugin.
        assertEquals(Arrays.asList("Tools", "Inbox", "Coupons"), shown.subList(shown.indexOf("Tools"), shown.indexOf("Coupons") + 1));
        assertFalse(shown.contains("Lottery"));

        View cell = JobTestSupport.textView(center, "Inbox");
        // The text view itself may not take clicks, so this walks up its parents to the cell that
        // holds the click listener.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // Inbox's message route resolves to MessageActivity, which is started from the home
        // screen.
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    }
}
