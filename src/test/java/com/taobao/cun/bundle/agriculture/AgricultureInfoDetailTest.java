package com.taobao.cun.bundle.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureInfoDetailActivity;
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
 * J15 agriculture, its information detail: a post's row in the information list opens it; the post
 * is read through the community service, and its texts and pictures come in the order that the
 * post's "mix" list gives, or as written when that list doesn't fit the post.
 */
@RunWith(RobolectricTestRunner.class)
public class AgricultureInfoDetailTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static List<String> open(String mix, String awaited) throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\","
                + "\"title\":\"Spring planting\",\"read_num\":\"12\",\"contents\":[{\"row\":\"Plough first.\"},{\"row\":\"Then sow.\"}],"
                + "\"images\":[{\"url\":\"http://img.example/field.jpg\"}],\"extra_info\":\"{\\\"mix\\\":" + mix.replace("\"", "\\\"") + "}\"}}");
        // the post's row in the agriculture information list ("agriculture/method/info") opens its detail
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0",
                "{\"has_more\":false,\"items\":[{\"id\":\"9\",\"title\":\"Spring planting\",\"user_nick\":\"wang\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "agriculture/method/info?from=home");
        AgricultureMainActivity main = Robolectric.buildActivity(AgricultureMainActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View list = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Spring planting"));
        View row = JobTestSupport.textView(list, "Spring planting");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AgricultureInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        AgricultureInfoDetailActivity activity = Robolectric.buildActivity(AgricultureInfoDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains(awaited));
        return JobTestSupport.texts(root);
    }

    @Test
    public void theDetailFollowsTheMixOrder() throws Exception {
        List<String> shown = open("[{\"text\":\"1\"},{\"image\":\"0\"},{\"text\":\"0\"}]", "Then sow.");
        assertTrue(shown.contains("Spring planting"));
        assertEquals(shown.indexOf("Then sow.") + 1, shown.indexOf("Plough first."));
    }

    @Test
    public void aMixNamingMissingPartsGivesThePostAsWritten() throws Exception {
        List<String> shown = open("[{\"text\":\"1\"},{\"image\":\"3\"},{\"text\":\"0\"}]", "Plough first.\nThen sow.");
        assertTrue(shown.contains("Plough first.\nThen sow."));
    }
}
