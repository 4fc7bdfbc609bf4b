/*
 * Opens home on tab 1 and checks that the service center lists only the plugins of the
 * "cuntao-service" group, ordered by each plugin's order field. The test signs a user in, gives
 * answers for the all-plugins and user-plugins APIs, and builds home from the intent that the home
 * tab service creates. It then polls the fragment manager until the service center fragment exists
 * and its list has loaded. The item names are then read from the adapter's ServiceItemComponent
 * entries.
 */
package com.taobao.cun.business.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.business.service.ui.component.ServiceItemComponent;
import com.taobao.cun.business.service.ui.fragment.ServiceCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home's service tab: the service bundle registers tab 1, and the service center lists the
 * plugins of the "cuntao-service" group by their order.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String plugin(String id, String name, String group, int order) {
        // The uri is built from the id, and ext is a JSON string nested in the plugin, so its
        // quotes are escaped twice.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"group\":\"" + group + "\",\"order\":" + order
                + ",\"uri\":\"cuntao://" + id + "\",\"ext\":\"{\\\"section\\\":\\\"Life\\\"}\"}";
    }

    @Test
    public void theServiceTabListsTheServicePlugins() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // Three plugins are given, and only s1 and s2 are in the service group. Their order
        // values, 2 and 1, are the reverse of the order in which they are listed.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0",
                "{\"latestModified\":5,\"list\":[" + plugin("s1", "Phone top-up", "cuntao-service", 2) + ","
                        + plugin("s2", "Bus tickets", "cuntao-service", 1) + ","
                        + plugin("u1", "Coupons", "cuntao-usercenter", 3) + "]}");
        // The user's order places s1 before s2, yet the expected list puts s2 first. That
        // expectation follows the order field, not this list.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[\"s1\",\"s2\",\"u1\"]}");

        // Index 1 selects the service tab, so home opens on it instead of its first tab.
        Intent intent = BundlePlatform.getService(HomeTabService.class)
                .createHomeIntent(RuntimeEnvironment.getApplication(), 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        final ServiceCenterFragment[] found = new ServiceCenterFragment[1];
        // The fragment is added asynchronously and its list fills later. The loop therefore looks
        // it up again on each poll, and a count above one shows the list has loaded.
        JobTestSupport.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ServiceCenterFragment) {
                    found[0] = (ServiceCenterFragment) f;
                }
            }
            return found[0] != null && found[0].getView() != null
                    && ((ListView) found[0].getView().findViewById(R.id.service_list)).getAdapter().getCount() > 1;
        });
        ListView list = (ListView) found[0].getView().findViewById(R.id.service_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // The adapter also holds entries that are not services; only ServiceItemComponent
            // entries carry a plugin name.
            if (item instanceof ServiceItemComponent) {
                shown.add(((ServiceItemComponent) item).item.name);
            }
        }
        // Coupons is in another group and is left out. Bus tickets (order 1) comes before Phone
        // top-up (order 2).
        assertEquals(Arrays.asList("Bus tickets", "Phone top-up"), shown);
    }
}
