package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.community.ui.fragment.CommunityHomeFragment;
import com.taobao.cun.bundle.community.ui.view.HomeTabButton;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.ui.TabButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J14 community home: the hint that closes the community tab's featured posts links
 * "community/home?tabIndex=1", which opens the home screen on its community tab with the second sub-tab
 * (nearby) chosen; the category row lists the two fixed sub-tabs and then the categories of the config
 * center's community_home_tab_list, and a category lists the feeds that its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theFeaturedHintOpensTheCommunityTabOnItsNearbySubTab() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // the nearby sub-tab asks whether the user's community is open (status 4: open)
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":4}}}");
        JSONArray categories = new JSONArray()
                .put("//community/dynamiclist?catIdList=%5B369%5D&version=1.0&title=Seeds&pageName=Page_Seeds")
                .put("//community/dynamiclist?tagId=149226&version=1.0&title=Local%20goods&pageName=Page_Goods");
        JSONObject config = new JSONObject().put("cuntao_android",
                new JSONObject().put("community_home_tab_list", categories.toString()));
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(),
                config.toString().getBytes(StandardCharsets.UTF_8));

        // the featured sub-tab's posts are all in: the hint row that closes its list links "community/home?tabIndex=1"
        JobTestSupport.answer(dir, "mtop.cuntao.community.good.feeds.list", "1.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"1\",\"title\":\"Rain tomorrow\",\"user_nick\":\"wang\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null
                && JobTestSupport.texts(home.getCurrentTabFragment().getView()).contains("Rain tomorrow"));
        View featured = home.getCurrentTabFragment().getView();
        // once the list holds the post and its closing hint (between the pull header and the loading footer),
        // the user drags it up to its end
        RecyclerView posts = (RecyclerView) featured.findViewById(R.id.item_list);
        JobTestSupport.waitUntil(() -> posts.getAdapter().getItemCount() == 4 && !posts.isLayoutRequested());
        long t = SystemClock.uptimeMillis();
        posts.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, posts.getHeight() * 3 / 4, 0));
        posts.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 10, posts.getHeight() / 4, 0));
        posts.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 10, posts.getHeight() / 4, 0));
        JobTestSupport.waitUntil(() -> featured.findViewById(R.id.hint_title) != null);
        featured.findViewById(R.id.hint_title).performClick();
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());

        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        CommunityHomeFragment[] tab = new CommunityHomeFragment[1];
        JobTestSupport.waitUntil(() -> {
            for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityHomeFragment && f.getView() != null) {
                    tab[0] = (CommunityHomeFragment) f;
                }
            }
            return tab[0] != null;
        });
        assertNotNull(tab[0]);
        assertTrue(((TabButton) ((ViewGroup) shown.findViewById(com.taobao.cun.bundle.home.R.id.main_radio))
                .getChildAt(2)).isChecked());

        List<HomeTabButton> row = new ArrayList<>();
        collect(tab[0].getView().findViewById(R.id.category_container), row);
        JobTestSupport.waitUntil(() -> row.get(1).isChecked());
        assertEquals(4, row.size());
        assertEquals("Seeds", title(row.get(2)));
        assertEquals("Local goods", title(row.get(3)));
        for (int i = 0; i < row.size(); i++) {
            assertEquals("sub-tab " + i, i == 1, row.get(i).isChecked());
        }

        // a category of the row lists the feeds that its link asks for: the link's catIdList and version, not its title
        JobTestSupport.answer(dir, "mtop.cuntao.community.feeds.list", "1.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"2\",\"title\":\"Corn seeds in stock\",\"user_nick\":\"li\"}]}");
        row.get(2).performClick();
        View view = tab[0].getView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(view).contains("Corn seeds in stock"));
        assertTrue(JobTestSupport.texts(view).toString(), JobTestSupport.texts(view).contains("Corn seeds in stock"));
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntao.community.feeds.list", "1.0");
        assertEquals("[369]", sent.getString("catIdList"));
        assertTrue(sent.toString(), !sent.has("title"));
    }

    private static String title(HomeTabButton button) {
        return ((TextView) button.findViewById(R.id.title_name)).getText().toString();
    }

    private static void collect(View view, List<HomeTabButton> out) {
        if (view instanceof HomeTabButton) {
            out.add((HomeTabButton) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
