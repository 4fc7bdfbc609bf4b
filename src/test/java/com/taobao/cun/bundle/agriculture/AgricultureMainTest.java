package com.taobao.cun.bundle.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureMainActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.fragment.MarketFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

/**
 * J15 agriculture, its main list: a home page section linking "agriculture/main" opens agriculture's
 * home tab, whose sections come from the page API; a community section loads its category's posts
 * and shows the first three.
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

    /** The page API answers with the given page. */
    private static void page(File dir, String page) throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                "{\"page\":\"" + page.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
    }

    /** A home section of one picture that links to the target. */
    private static String section(String id, String target) {
        return "{\"templateType\":\"9\",\"sectionId\":\"" + id + "\",\"style\":{\"height\":0.3},\"items\":[{\"type\":\"image\","
                + "\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},\"content\":{\"image\":\"http://img.example/" + id
                + ".png\",\"targetUrl\":\"" + target + "\"}}]}";
    }

    @Test
    public void theHomeTabShowsTheCommunitysTopPosts() throws Exception {
        File dir = JobTestSupport.startBundles();
        page(dir, "{\"id\":\"42\",\"sections\":[" + section("head", "message/home") + ","
                + section("farm", "cuntao://agriculture/main") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        // the first section is the settled header; the list starts with its blank stand-in, then the link
        View farm = market.componentAdapter.getView(1, null, (ListView) market.getView().findViewById(R.id.component_container));

        page(dir, "{\"id\":\"7\",\"sections\":[{\"templateType\":\"11\",\"sectionId\":\"plant\","
                + "\"ext\":{\"extType\":\"3\",\"extValue\":{\"id\":\"plant\",\"name\":\"Planting\"}}}]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list.bycatnames", "1.0", "{\"has_more\":true,\"items\":["
                + post(1) + "," + post(2) + "," + post(3) + "," + post(4) + "]}");
        JobTestSupport.clickableImage(farm).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AgricultureMainActivity.class.getName(), opened.getComponent().getClassName());
        AgricultureMainActivity main = Robolectric.buildActivity(AgricultureMainActivity.class, opened).setup().get();
        View root = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Post 1"));
        List<String> shown = JobTestSupport.texts(root);
        assertTrue(shown.contains("Planting"));
        assertTrue(shown.indexOf("Post 1") < shown.indexOf("Post 3"));
        assertEquals(false, shown.contains("Post 4"));
    }
}
