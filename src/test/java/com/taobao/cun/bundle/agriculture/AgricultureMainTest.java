package com.taobao.cun.bundle.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureMainActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

/**
 * J15 agriculture, its main list: "agriculture/main" opens the home tab, whose sections come from
 * the page API; a community section loads its category's posts and shows the first three.
 */
@RunWith(RobolectricTestRunner.class)
public class AgricultureMainTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String post(int n) {
        return "{\"id\":\"" + n + "\",\"title\":\"Post " + n + "\",\"user_nick\":\"wang\"}";
    }

    @Test
    public void theHomeTabShowsTheCommunitysTopPosts() throws Exception {
        File dir = JobTestSupport.startBundles();
        String page = "{\"id\":\"7\",\"sections\":[{\"templateType\":\"11\",\"sectionId\":\"plant\","
                + "\"ext\":{\"extType\":\"3\",\"extValue\":{\"id\":\"plant\",\"name\":\"Planting\"}}}]}";
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                "{\"page\":\"" + page.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list.bycatnames", "1.0", "{\"has_more\":true,\"items\":["
                + post(1) + "," + post(2) + "," + post(3) + "," + post(4) + "]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "agriculture/main");
        AgricultureMainActivity main = Robolectric.buildActivity(AgricultureMainActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Post 1"));
        List<String> shown = JobTestSupport.texts(root);
        assertTrue(shown.contains("Planting"));
        assertTrue(shown.indexOf("Post 1") < shown.indexOf("Post 3"));
        assertEquals(false, shown.contains("Post 4"));
    }
}
