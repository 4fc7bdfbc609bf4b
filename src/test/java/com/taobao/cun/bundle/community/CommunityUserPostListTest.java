/*
 * Checks that a user's post list, built from the gateway's user discussion answer, shows a post
 * the server sends twice only once and keeps the order in which posts first arrive. The test
 * writes the answer before starting the list screen, waits on all texts under the window's decor
 * view for the later post, and then counts and orders the shown texts.
 */
package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.community.ui.activity.CommunityUserPostListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** J14 community, a user's posts: the list from the gateway, a post repeated by the server shown once. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserPostListTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theUsersPostsShowOnce() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Three entries, where the first and third are alike with id 1, make two distinct posts:
        // Rain tomorrow should show once, ahead of Selling eggs.
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.discuss", "1.0", "{\"has_more\":false,\"discuss_list\":["
                + "{\"id\":\"1\",\"title\":\"Rain tomorrow\",\"user_nick\":\"wang\",\"contents\":[{\"row\":\"Cover the hay.\"}]},"
                + "{\"id\":\"2\",\"title\":\"Selling eggs\",\"user_nick\":\"wang\",\"contents\":[{\"row\":\"Fresh, 30 a box.\"}]},"
                + "{\"id\":\"1\",\"title\":\"Rain tomorrow\",\"user_nick\":\"wang\",\"contents\":[{\"row\":\"Cover the hay.\"}]}]}");
        CommunityUserPostListActivity activity = Robolectric.buildActivity(CommunityUserPostListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the second distinct post so the list's rows are on screen before they are
        // counted.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Selling eggs"));
        List<String> shown = JobTestSupport.texts(root);
        assertEquals(1, Collections.frequency(shown, "Rain tomorrow"));
        assertTrue(shown.indexOf("Rain tomorrow") < shown.indexOf("Selling eggs"));
    }
}
