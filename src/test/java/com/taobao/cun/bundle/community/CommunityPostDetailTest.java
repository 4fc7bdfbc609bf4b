package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunityCategoryActivity;
import com.taobao.cun.bundle.community.ui.activity.CommunityPostDetailActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * J14 community: a post's row in a category's list opens its detail with its comments, from the
 * gateway; a like and a new comment; the QR code of a post's picture opens from its gallery.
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
        // the count is raised before the answer: the like itself goes to the gateway with the post's id
        JobTestSupport.waitUntil(() -> new File(dir, "mtop.cuntao.community.discuss.digg@1.0.request.json").length() > 0);
        assertEquals("9", JobTestSupport.request(dir, "mtop.cuntao.community.discuss.digg", "1.0").getString("discussId"));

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

    @Test
    public void aPicturesQrCodeOpensFromTheGallery() throws Exception {
        File dir = JobTestSupport.startBundles();
        int side = 200;
        BitMatrix code = new QRCodeWriter().encode("http://shop.example/p/7", BarcodeFormat.QR_CODE, side, side);
        Bitmap picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(dir, "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\",\"title\":\"Our shop\","
                + "\"images\":[{\"url\":\"" + file.toURI() + "\"}]}}");
        CommunityPostDetailActivity activity = JobTestSupport.open("community/postdetail?postId=9", CommunityPostDetailActivity.class);
        View list = activity.findViewById(R.id.content_list);
        JobTestSupport.waitUntil(() -> JobTestSupport.children(list).size() > 3);
        for (View row : JobTestSupport.children(list)) {
            if (row.findViewById(R.id.photo_item) != null) {
                row.findViewById(R.id.photo_item).performClick();
            }
        }

        // the gallery shows the picture; a long press on it offers to open the code found in it
        ViewPager gallery = (ViewPager) Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.big_gallery);
        JobTestSupport.waitUntil(() -> gallery.getChildCount() > 0 && gallery.getChildAt(0).isLongClickable());
        gallery.getChildAt(0).performLongClick();
        String scan = activity.getString(R.string.community_gallery_qrcode);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(scan));
        View item = JobTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), scan);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://shop.example/p/7?from=qrcode", opened.getDataString());
    }
}
