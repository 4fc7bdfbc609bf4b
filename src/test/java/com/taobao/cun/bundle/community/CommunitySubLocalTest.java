package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunitySubLocalActivity;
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
 * J14 community, a local sub-community: "community/sub" opens it with its name and its posts; when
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
        out.removeIf(text -> text.startsWith("Community post item"));
        return out;
    }

    private static CommunitySubLocalActivity open(String id, String awaited) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "community/sub?communityId=" + id + "&communityName=East%20Village");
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
        CommunitySubLocalActivity sub = open("c7", "Market on Sunday");
        assertEquals("East Village", ((TextTitleView) sub.findViewById(R.id.local_title)).getTitleView().getText().toString());
        assertEquals(Arrays.asList("Market on Sunday", "wang"), posts(sub.findViewById(R.id.container_view)));

        answer.delete();
        assertEquals(Arrays.asList("Market on Sunday", "wang"), posts(open("c7", "Market on Sunday").findViewById(R.id.container_view)));
        assertEquals(Arrays.asList("Community error refresh", "Community error title"),
                posts(open("c8", "Community error title").findViewById(R.id.container_view)));
    }
}
