package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.community.ui.activity.CommunitySubLocalActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.ui.TextTitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * J14 community, a local sub-community: a row of the nearby sub-tab's community list opens
 * "community/sub", the sub-community with its name and its posts; when
 * the gateway can't be reached, the posts kept from the last visit still show, and a community
 * never visited shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySubLocalTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The posts' titles and authors: the shown texts less the rows' fixed labels. */
    private static List<String> posts(View view) {
        List<String> out = JobTestSupport.texts(view);
        out.removeIf(text -> text.startsWith("Community post item") || text.startsWith("View pull"));
        return out;
    }

    /** Clicks the named row of the nearby communities on the community tab; gives the screen it opens. */
    private static CommunitySubLocalActivity open(HomeActivity home, String name, String awaited) throws Exception {
        View row = JobTestSupport.textView(home.getCurrentTabFragment().getView(), name);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        CommunitySubLocalActivity sub = Robolectric.buildActivity(CommunitySubLocalActivity.class, intent).setup().get();
        View root = sub.findViewById(R.id.container_view);
        JobTestSupport.waitUntil(() -> posts(root).contains(awaited));
        return sub;
    }

    @Test
    public void theSubCommunityKeepsItsPostsOffline() throws Exception {
        File dir = JobTestSupport.startBundles();
        File answer = new File(dir, "mtop.cuntao.community.discuss.list@2.0.json");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"1\",\"title\":\"Market on Sunday\",\"user_nick\":\"wang\"}]}");
        // the nearby sub-tab of a signed-in user's open community (status 4) lists the area's communities
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":4}}}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.region.community", "1.0", "{\"region_communities\":["
                + "{\"id\":\"c7\",\"name\":\"East Village\",\"discuss_count\":1},{\"id\":\"c8\",\"name\":\"West Village\",\"discuss_count\":1}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        View tab = home.getCurrentTabFragment().getView();
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.category_container)).getChildAt(0)).getChildAt(1).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(tab).contains("East Village"));

        CommunitySubLocalActivity sub = open(home, "East Village", "Market on Sunday");
        assertEquals("East Village", ((TextTitleView) sub.findViewById(R.id.local_title)).getTitleView().getText().toString());
        assertEquals(Arrays.asList("Market on Sunday", "wang"), posts(sub.findViewById(R.id.container_view)));
        assertEquals("c7", JobTestSupport.request(dir, "mtop.cuntao.community.discuss.list", "2.0").getString("communityId"));

        answer.delete();
        assertEquals(Arrays.asList("Market on Sunday", "wang"), posts(open(home, "East Village", "Market on Sunday").findViewById(R.id.container_view)));
        // West Village is further along the row of nearby communities: the user scrolls the row to it
        RecyclerView nearby = (RecyclerView) tab.findViewById(R.id.hot_recycleview);
        nearby.scrollToPosition(nearby.getAdapter().getItemCount() - 1);
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(tab, "West Village") != null);
        assertEquals(Arrays.asList("Community error refresh", "Community error title"),
                posts(open(home, "West Village", "Community error title").findViewById(R.id.container_view)));
    }

    @Test
    public void aRecreatedSubCommunityShowsItsPostsOnce() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"1\",\"title\":\"Market on Sunday\",\"user_nick\":\"wang\"}]}");
        Intent intent = new Intent().putExtra("communityId", "c7").putExtra("communityName", "East Village");
        ActivityController<CommunitySubLocalActivity> screen = Robolectric.buildActivity(CommunitySubLocalActivity.class, intent).setup();
        // the device is turned: the screen is built again from its saved state
        screen.recreate();
        View root = screen.get().findViewById(R.id.container_view);
        JobTestSupport.waitUntil(() -> posts(root).contains("Market on Sunday"));
        assertEquals(Arrays.asList("Market on Sunday", "wang"), posts(root));
    }
}
