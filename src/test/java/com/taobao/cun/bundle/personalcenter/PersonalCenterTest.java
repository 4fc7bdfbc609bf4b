package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * J16 personal center, its main screen: the signed-in user's entries (the gateway's plugins of the
 * center's group, in the user's order) show by section; with no answer, the app's default entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static View open(File dir) throws Exception {
        JobTestSupport.signIn(dir, "lihua", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("lihua") && JobTestSupport.texts(root).size() > 3);
        return root;
    }

    @Test
    public void theCenterShowsTheUsersEntriesBySection() throws Exception {
        File dir = JobTestSupport.startBundles();
        String plugin = "{\"id\":\"%s\",\"introduction\":\"%2$s\",\"name\":\"%s\",\"uri\":\"cuntao://user/%s\",\"group\":\"%s\",\"ext\":\"{\\\"section\\\":\\\"%s\\\"}\"}";
        String defines = "{\"latestModified\":1,\"list\":[" + String.format(plugin, "q", "Village QR", "myqrcode", "cuntao-usercenter", "Tools")
                + "," + String.format(plugin, "h", "Home banner", "help", "cuntao-home", "Tools")
                + "," + String.format(plugin, "a", "About us", "about", "cuntao-usercenter", "More") + "]}";
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0", defines);
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[\"q\",\"h\",\"a\"]}");
        View root = open(dir);
        List<String> shown = JobTestSupport.texts(root);
        assertEquals(Arrays.asList("Tools", "Village QR", "More", "About us"), shown.subList(shown.indexOf("Tools"), shown.indexOf("About us") + 1));
    }

    @Test
    public void withoutTheServerTheCenterShowsItsDefaultEntries() throws Exception {
        View root = open(JobTestSupport.startBundles());
        List<String> shown = JobTestSupport.texts(root);
        assertEquals(Arrays.asList("My account", "My QR card", "Account details"), shown.subList(shown.indexOf("My account"), shown.indexOf("My account") + 3));
    }
}
