package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.bundle.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * J14 community, a category's posts: a "community/list" category of the community tab's category row
 * opens its list, the first page comes from the gateway, and a further page joins it below.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityCategoryListTest {

    private static final String API = "mtop.cuntao.community.discuss.list";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The posts' titles and authors: the shown texts less the rows' fixed labels. */
    private static List<String> posts(View view) {
        List<String> out = JobTestSupport.texts(view);
        out.removeIf(text -> text.startsWith("Community post item"));
        return out;
    }

    private static String page(boolean more, String id, String title) {
        return "{\"has_more\":" + more + ",\"items\":[{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"user_nick\":\"wang\"}]}";
    }

    @Test
    public void theCategoryListsItsPostsPageByPage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, API, "2.0", page(true, "1", "Rain tomorrow"));
        // the config center puts the category on the community tab's row, after the two fixed sub-tabs
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(), ("{\"cuntao_android\":{\"community_home_tab_list\":"
                + "\"[\\\"//community/list?communityId=c1&categoryId=5&title=Weather\\\"]\"}}").getBytes(StandardCharsets.UTF_8));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        View tab = home.getCurrentTabFragment().getView();
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.category_container)).getChildAt(0)).getChildAt(2).performClick();
        CommunityCategoryFragment[] list = new CommunityCategoryFragment[1];
        JobTestSupport.waitUntil(() -> {
            for (Fragment f : home.getCurrentTabFragment().getChildFragmentManager().getFragments()) {
                list[0] = f instanceof CommunityCategoryFragment && f.getView() != null ? (CommunityCategoryFragment) f : list[0];
            }
            return list[0] != null;
        });
        View posts = list[0].getView();
        JobTestSupport.waitUntil(() -> posts(posts).contains("Rain tomorrow"));
        assertEquals(Arrays.asList("Rain tomorrow", "wang"), posts(posts));
        assertEquals("5", JobTestSupport.request(dir, API, "2.0").getString("catId"));

        JobTestSupport.answer(dir, API, "2.0", page(false, "2", "Selling eggs"));
        list[0].onLoadMore();
        JobTestSupport.waitUntil(() -> posts(posts).contains("Selling eggs"));
        assertEquals(Arrays.asList("Rain tomorrow", "wang", "Selling eggs", "wang"), posts(posts));
    }
}
