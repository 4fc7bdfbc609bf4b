package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunityCategoryActivity;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.ui.TextTitleView;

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
 * J14 community, a category's posts: the router's "community/list" opens the list with its title,
 * the first page comes from the gateway, and a further page joins it below.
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
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "community/list?communityId=c1&categoryId=5&title=Weather");
        CommunityCategoryActivity list = Robolectric.buildActivity(CommunityCategoryActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Weather", ((TextTitleView) list.findViewById(R.id.post_catetory_title)).getTitleView().getText().toString());
        View posts = list.findViewById(R.id.fragment_container);
        JobTestSupport.waitUntil(() -> posts(posts).contains("Rain tomorrow"));
        assertEquals(Arrays.asList("Rain tomorrow", "wang"), posts(posts));

        JobTestSupport.answer(dir, API, "2.0", page(false, "2", "Selling eggs"));
        ((CommunityCategoryFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onLoadMore();
        JobTestSupport.waitUntil(() -> posts(posts).contains("Selling eggs"));
        assertEquals(Arrays.asList("Rain tomorrow", "wang", "Selling eggs", "wang"), posts(posts));
    }
}
