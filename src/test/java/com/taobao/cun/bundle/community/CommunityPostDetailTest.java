package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunityCategoryActivity;
import com.taobao.cun.bundle.community.ui.activity.CommunityPostDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

/**
 * J14 community: a post's row in a category's list opens its detail with its comments, from the
 * gateway; a like and a new comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostDetailTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void thePostShowsWithItsComments() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\",\"title\":\"Best seeds?\","
                + "\"user_nick\":\"wang\",\"digg_num\":3,\"comment_num\":1,\"contents\":[{\"row\":\"Which maize seeds grow best here?\"}]}}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.comment.list", "2.0", "{\"has_more\":false,\"items\":[{\"id\":\"c1\","
                + "\"user_nick\":\"zhao\",\"content\":\"Try the early kind.\"}]}");
        // the post's row in its category's list opens "community/postdetail"
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"9\",\"title\":\"Best seeds?\",\"user_nick\":\"wang\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "community/list?communityId=c1&categoryId=5&title=Seeds");
        CommunityCategoryActivity list = Robolectric.buildActivity(CommunityCategoryActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View rows = list.findViewById(R.id.fragment_container);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(rows).contains("Best seeds?"));
        View row = JobTestSupport.textView(rows, "Best seeds?");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CommunityPostDetailActivity.class.getName(), intent.getComponent().getClassName());
        CommunityPostDetailActivity activity = Robolectric.buildActivity(CommunityPostDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Try the early kind."));
        assertEquals(Arrays.asList("3", "1", "wang", "Best seeds?", "Which maize seeds grow best here?", "Try the early kind.", "zhao"), JobTestSupport.texts(root));

        // a like counts once, however often it is pressed
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.digg", "1.0", "{}");
        activity.findViewById(R.id.approve_content).performClick();
        activity.findViewById(R.id.approve_content).performClick();
        assertEquals("4", ((TextView) activity.findViewById(R.id.approve_text)).getText().toString());

        // a written comment is published and joins the list and the count
        JobTestSupport.answer(dir, "mtop.cuntao.community.comment.add", "1.0", "{\"comment_info\":{\"id\":\"c2\","
                + "\"user_nick\":\"lihua\",\"content\":\"Thanks, will do.\"}}");
        ((EditText) activity.findViewById(R.id.real_input_content)).setText("Thanks, will do.");
        activity.findViewById(R.id.add_comment).performClick();
        TextView count = (TextView) activity.findViewById(R.id.comment_text);
        JobTestSupport.waitUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("2", count.getText().toString());
        assertEquals("Thanks, will do.", JobTestSupport.request(dir, "mtop.cuntao.community.comment.add", "1.0").getString("content"));
        assertEquals("", ((EditText) activity.findViewById(R.id.real_input_content)).getText().toString());
        assertTrue(JobTestSupport.texts(root).contains("Thanks, will do."));
    }
}
