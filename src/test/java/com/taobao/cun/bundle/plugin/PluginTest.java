package com.taobao.cun.bundle.plugin;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.cun.bundle.personalcenter.model.component.BoxCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.TitleCellModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J39 plugins: the plugin bundle fetches the plugin definitions and the user's plugins from the
 * gateway, and the personal center shows its group's plugins, in sections, by their order.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String plugin(String id, String name, String group, int order) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"group\":\"" + group + "\",\"order\":" + order
                + ",\"uri\":\"cuntao://" + id + "\",\"ext\":\"{\\\"section\\\":\\\"Tools\\\"}\"}";
    }

    @Test
    public void theUsersPluginsFillThePersonalCenter() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0",
                "{\"latestModified\":5,\"list\":[" + plugin("p1", "Coupons", "cuntao-usercenter", 2) + ","
                        + plugin("p2", "Orders", "cuntao-usercenter", 1) + ","
                        + plugin("p3", "Weather", "cuntao-home", 3) + ","
                        + plugin("p4", "Lottery", "cuntao-usercenter", 4) + "]}");
        // p4 is not among the user's plugins
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[\"p1\",\"p2\",\"p3\"]}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment fragment = new UserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JobTestSupport.waitUntil(() -> fragment.getAdapter().getCount() > 0);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().getCount(); i++) {
            Object cell = fragment.getAdapter().getItem(i);
            if (cell instanceof BoxCellModel) {
                for (BoxCellModel.BoxCell box : ((BoxCellModel) cell).cells) {
                    shown.add(box.title);
                }
            }
        }
        assertEquals(Arrays.asList("Orders", "Coupons"), shown);
        assertEquals("Tools", ((TitleCellModel) fragment.getAdapter().getItem(1)).title);
    }
}
