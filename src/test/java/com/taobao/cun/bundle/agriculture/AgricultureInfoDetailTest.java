/*
 * Opens the information detail route with the post passed as URL-encoded JSON in postItemModel,
 * then waits for views to appear under the window's decor view. The first test queues the
 * community read answer for the post. The second queues nothing and relies only on the post
 * carried in the route. Bundles are stopped after each test.
 */
package com.taobao.cun.bundle.agriculture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureInfoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * J15 agriculture, its information detail (the news rows' link "agriculture/information/detail"): when
 * the post's "mix" list names parts that the post doesn't have, the post is given as written; a
 * tap on a picture of the post opens the big-picture gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class AgricultureInfoDetailTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void aMixNamingMissingPartsGivesThePostAsWritten() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The mix names text 1, image 3 and text 0, but the post has a single image at index 0.
        // The image entry therefore points at a missing part, and the two rows are expected joined
        // by a newline in their written order.
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\","
                + "\"title\":\"Spring planting\",\"contents\":[{\"row\":\"Plough first.\"},{\"row\":\"Then sow.\"}],"
                + "\"images\":[{\"url\":\"http://img.example/field.jpg\"}],"
                + "\"extra_info\":\"{\\\"mix\\\":[{\\\"text\\\":\\\"1\\\"},{\\\"image\\\":\\\"3\\\"},{\\\"text\\\":\\\"0\\\"}]}\"}}");
        AgricultureInfoDetailActivity activity = JobTestSupport.open("agriculture/information/detail?postItemModel=%7B%22id%22%3A%229%22%7D",
                AgricultureInfoDetailActivity.class);
        View root = activity.getWindow().getDecorView();
        // texts(root) gathers the texts under the decor view; the post loads asynchronously, so
        // the test waits for the joined text before asserting.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Plough first.\nThen sow."));
        assertTrue(JobTestSupport.texts(root).contains("Plough first.\nThen sow."));
    }

    @Test
    public void aTappedPictureOpensTheGallery() throws Exception {
        JobTestSupport.startBundles();
        // the list row hands the post, its pictures included, to the detail
        AgricultureInfoDetailActivity activity = JobTestSupport.open("agriculture/information/detail?postItemModel=%7B%22id"
                + "%22%3A%229%22%2C%22images%22%3A%5B%7B%22url%22%3A%22http%3A%2F%2Fimg.example%2Ffield.jpg%22%7D%5D%7D",
                AgricultureInfoDetailActivity.class);
        View root = activity.getWindow().getDecorView();
        // The picture view exists only after the post is drawn, so the test waits for photo_item.
        JobTestSupport.waitUntil(() -> JobTestSupport.byId(root, R.id.photo_item) != null);
        JobTestSupport.byId(root, R.id.photo_item).performClick();
        // The gallery is a PopupWindow; the application's shadow reports the most recent one
        // shown.
        JobTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow gallery = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gallery != null && gallery.isShowing());
    }
}
