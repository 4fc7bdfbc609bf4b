package com.taobao.cun.bundle.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureInfoDetailActivity;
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
 * and shows the first three; the news section opens the information list, whose row opens the post's
 * detail, read through the community service, its texts and pictures in the order of the post's "mix" list.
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
    public void theHomeTabShowsTopPostsAndItsNewsOpenAPost() throws Exception {
        File dir = JobTestSupport.startBundles();
        page(dir, "{\"id\":\"42\",\"sections\":[" + section("head", "message/home") + ","
                + section("farm", "cuntao://agriculture/main") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        // the first section is the settled header; the list starts with its blank stand-in, then the link
        View farm = market.componentAdapter.getView(1, null, (ListView) market.getView().findViewById(R.id.component_container));

        page(dir, "{\"id\":\"7\",\"sections\":[{\"templateType\":\"11\",\"sectionId\":\"news\","
                + "\"ext\":{\"extType\":\"2\",\"extValue\":{\"id\":\"news\",\"name\":\"News\"}}},{\"templateType\":\"11\","
                + "\"sectionId\":\"plant\",\"ext\":{\"extType\":\"3\",\"extValue\":{\"id\":\"plant\",\"name\":\"Planting\"}}}]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list.bycatnames", "1.0", "{\"has_more\":true,\"items\":["
                + post(1) + "," + post(2) + "," + post(3) + "," + post(4) + "]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0", "{\"has_more\":false,\"items\":["
                + "{\"id\":\"9\",\"title\":\"Spring planting\",\"user_nick\":\"wang\"}," + post(10) + "]}");
        JobTestSupport.clickableImage(farm).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AgricultureMainActivity.class.getName(), opened.getComponent().getClassName());
        AgricultureMainActivity main = Robolectric.buildActivity(AgricultureMainActivity.class, opened).setup().get();
        View root = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Post 1") && JobTestSupport.texts(root).contains("Spring planting"));
        List<String> shown = JobTestSupport.texts(root);
        assertTrue(shown.contains("Planting"));
        assertTrue(shown.indexOf("Post 1") < shown.indexOf("Post 3"));
        assertEquals(false, shown.contains("Post 4"));

        // the news section's picture opens the information list ("agriculture/method/info"), whose row opens the post
        main.findViewById(com.taobao.cun.bundle.agriculture.R.id.cun_agriculture_img).performClick();
        AgricultureMainActivity info = Robolectric.buildActivity(AgricultureMainActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        View list = info.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Spring planting"));
        View row = JobTestSupport.textView(list, "Spring planting");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\","
                + "\"title\":\"Spring planting\",\"read_num\":\"12\",\"contents\":[{\"row\":\"Plough first.\"},{\"row\":\"Then sow.\"}],"
                + "\"images\":[{\"url\":\"http://img.example/field.jpg\"}],\"extra_info\":\"{\\\"mix\\\":"
                + "[{\\\"text\\\":\\\"1\\\"},{\\\"image\\\":\\\"0\\\"},{\\\"text\\\":\\\"0\\\"}]}\"}}");
        row.performClick();
        Intent intent = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(AgricultureInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        AgricultureInfoDetailActivity detail = Robolectric.buildActivity(AgricultureInfoDetailActivity.class, intent).setup().get();
        View post = detail.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(post).contains("Then sow."));
        assertEquals("9", JobTestSupport.request(dir, "mtop.cuntao.community.discuss.read", "1.0").getString("discussId"));
        // its texts and pictures come in the order of the post's "mix" list
        shown = JobTestSupport.texts(post);
        assertTrue(shown.contains("Spring planting"));
        assertEquals(shown.indexOf("Then sow.") + 1, shown.indexOf("Plough first."));
    }
}
