/*
 * Walks the community posts flow with canned gateway answers and reads back the requests the app
 * sent. The first test puts a configured category on the community tab's row and waits for its
 * fragment to list the first page. It then swipes up to load a second page, opens a post's detail,
 * and checks its text, a like and a new comment. The second test paints a QR code into a picture
 * and checks that a long press in the post's gallery opens the encoded link. The third reports a
 * post through its "more" menu and a reason dialog.
 */
package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.community.ui.activity.CommunityPostDetailActivity;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.ui.TextTitleView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * J14 community: a "community/list" category of the community tab's category row lists its posts from
 * the gateway, and a further page joins them when the list is scrolled to its end; a post's row opens its
 * detail with its comments; a like and a new comment; the QR code of a post's picture opens from its gallery;
 * a post is reported from its "more" list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostDetailTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The posts' titles and authors: the shown texts less the rows' fixed labels and the pull header's hint. */
    private static List<String> posts(View view) {
        List<String> out = JobTestSupport.texts(view);
        // Texts are matched by prefix, so any text beginning with either label is dropped, a post
        // title included.
        out.removeIf(text -> text.startsWith("Community post item") || text.startsWith("View pull"));
        return out;
    }

    /**
     * Builds one gateway page holding a single post by "wang". The more flag sets has_more, which
     * decides whether the list asks for a further page. The id and title are spliced in raw.
     */
    private static String page(boolean more, String id, String title) {
        return "{\"has_more\":" + more + ",\"items\":[{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"user_nick\":\"wang\"}]}";
    }

    @Test
    public void aCategorysPostsPageInAndOneShowsWithItsComments() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0", page(true, "1", "Rain tomorrow"));
        // the config center puts the category on the community tab's row, after the two fixed sub-tabs
        Application app = RuntimeEnvironment.getApplication();
        // The tab list is a JSON array stored as a string inside the config, hence the escaped
        // quotes. Its one link names categoryId 5, which the list request later carries as catId.
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(), ("{\"cuntao_android\":{\"community_home_tab_list\":"
                + "\"[\\\"//community/list?communityId=c1&categoryId=5&title=Seeds\\\"]\"}}").getBytes(StandardCharsets.UTF_8));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        View tab = home.getCurrentTabFragment().getView();
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.category_container)).getChildAt(0)).getChildAt(2).performClick();
        View[] list = new View[1];
        // The category fragment is created after the click, so each pass of the wait rescans the
        // tab's child fragments and keeps the last one that has a view.
        JobTestSupport.waitUntil(() -> {
            for (Fragment f : home.getCurrentTabFragment().getChildFragmentManager().getFragments()) {
                list[0] = f instanceof CommunityCategoryFragment && f.getView() != null ? f.getView() : list[0];
            }
            return list[0] != null && posts(list[0]).contains("Rain tomorrow");
        });
        assertEquals(Arrays.asList("Rain tomorrow", "wang"), posts(list[0]));
        assertEquals("5", JobTestSupport.request(dir, "mtop.cuntao.community.discuss.list", "2.0").getString("catId"));

        // dragged up to its end, the list asks for the next page, which joins below
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.list", "2.0", page(false, "9", "Best seeds?"));
        RecyclerView rows = (RecyclerView) list[0].findViewById(R.id.item_list);
        // The swipe runs at mid-width from three quarters down to one quarter of the list's height
        // over 400 ms. For an 800-pixel list that is 600 to 200, an upward drag of half the list.
        int x = rows.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, rows.getHeight() * 3 / 4, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, rows.getHeight() / 4, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, rows.getHeight() / 4, 0));
        JobTestSupport.waitUntil(() -> posts(rows).contains("Best seeds?"));
        // The second page is appended after the first, not in its place.
        assertEquals(Arrays.asList("Rain tomorrow", "wang", "Best seeds?", "wang"), posts(rows));

        // the post's row opens "community/postdetail", which reads the post and its comments
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\",\"title\":\"Best seeds?\","
                + "\"user_nick\":\"wang\",\"digg_num\":3,\"comment_num\":1,\"contents\":[{\"row\":\"Which maize seeds grow best here?\"}]}}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.comment.list", "2.0", "{\"has_more\":false,\"items\":[{\"id\":\"c1\","
                + "\"user_nick\":\"zhao\",\"content\":\"Try the early kind.\"}]}");
        // The walk climbs from the title text to the nearest ancestor with a click listener, which
        // is the view that opens the post.
        View row = JobTestSupport.textView(rows, "Best seeds?");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CommunityPostDetailActivity.class.getName(), intent.getComponent().getClassName());
        CommunityPostDetailActivity activity = Robolectric.buildActivity(CommunityPostDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The comment arrives from a second request, so the wait is on its text before the whole
        // screen is compared in order.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Try the early kind."));
        assertEquals(Arrays.asList("Back", "wang", "Best seeds?", "Which maize seeds grow best here?", "Try the early kind.", "Reply", "zhao",
                "Write a comment", "1", "3"), JobTestSupport.texts(root));
        // The post's id "9" reaches the read request as discussId, taken from the row that was
        // opened.
        assertEquals("9", JobTestSupport.request(dir, "mtop.cuntao.community.discuss.read", "1.0").getString("discussId"));

        // a like counts once, however often it is pressed
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.digg", "1.0", "{}");
        // Two presses raise the count from the read's digg_num of 3 to 4, not 5, because only the
        // first press counts.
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
        // The comment count goes from the read's comment_num of 1 to 2 once the add answer
        // returns. The input is then emptied and the new comment's text shows.
        JobTestSupport.waitUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("2", count.getText().toString());
        assertEquals("Thanks, will do.", JobTestSupport.request(dir, "mtop.cuntao.community.comment.add", "1.0").getString("content"));
        assertEquals("", ((EditText) activity.findViewById(R.id.real_input_content)).getText().toString());
        assertTrue(JobTestSupport.texts(root).contains("Thanks, will do."));
    }

    @Test
    public void aPicturesQrCodeOpensFromTheGallery() throws Exception {
        File dir = JobTestSupport.startBundles();
        // A 200-by-200 bitmap is painted pixel by pixel from the ZXing matrix, black where a
        // module is set, so the app's scanner can find the code in the picture.
        int side = 200;
        BitMatrix code = new QRCodeWriter().encode("http://shop.example/p/7", BarcodeFormat.QR_CODE, side, side);
        Bitmap picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The PNG is written under the test directory, and its file URI becomes the post's only
        // image url.
        File file = new File(dir, "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\",\"title\":\"Our shop\","
                + "\"images\":[{\"url\":\"" + file.toURI() + "\"}]}}");
        CommunityPostDetailActivity activity = JobTestSupport.open("community/postdetail?postId=9", CommunityPostDetailActivity.class);
        View list = activity.findViewById(R.id.content_list);
        // Waits for more than three rows in the content list before looking for the photo row
        // among them.
        JobTestSupport.waitUntil(() -> JobTestSupport.children(list).size() > 3);
        // Every row holding a photo_item is clicked; the post has one image.
        for (View row : JobTestSupport.children(list)) {
            if (row.findViewById(R.id.photo_item) != null) {
                row.findViewById(R.id.photo_item).performClick();
            }
        }

        // the gallery shows the picture; a long press on it offers to open the code found in it
        ViewPager gallery = (ViewPager) Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.big_gallery);
        // The test waits until the gallery's first page exists and accepts long presses, since the
        // long press is what offers the scan.
        JobTestSupport.waitUntil(() -> gallery.getChildCount() > 0 && gallery.getChildAt(0).isLongClickable());
        gallery.getChildAt(0).performLongClick();
        // The option's label comes from the app's own string resource, so the test matches
        // whatever text that resource holds.
        String scan = activity.getString(R.string.community_gallery_qrcode);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(scan));
        View item = JobTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), scan);
        // As with the post row, the walk climbs from the label text to the nearest view with a
        // click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The decoded link comes back with a from=qrcode query appended.
        assertEquals("http://shop.example/p/7?from=qrcode", opened.getDataString());
    }

    @Test
    public void aPostIsReportedWithAReason() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.read", "1.0", "{\"discuss\":{\"id\":\"9\",\"title\":\"Cheap seeds\","
                + "\"user_nick\":\"wang\",\"contents\":[{\"row\":\"Call me\"}]}}");
        CommunityPostDetailActivity activity = JobTestSupport.open("community/postdetail?postId=9", CommunityPostDetailActivity.class);
        View root = activity.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Call me"));

        // "more" lists 举报 for anyone's post; it opens the reasons, and a reason sends the report
        ((TextTitleView) activity.findViewById(R.id.postdetail_title)).getRightImageView().performClick();
        // The 举报 entry is found by its text under the activity's window and clicked, and its
        // reasons then open as a dialog.
        JobTestSupport.textView(root, "举报").performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Picking the 垃圾广告 reason sends the report. The test waits for the request file rather
        // than for anything on screen.
        JobTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "垃圾广告").performClick();
        JobTestSupport.waitUntil(() -> new File(dir, "mtop.cuntao.community.spam.report@1.0.request.json").length() > 0);
        JSONObject report = JobTestSupport.request(dir, "mtop.cuntao.community.spam.report", "1.0");
        // The report carries the post's id as objId, with objType and type both "1".
        assertEquals(Arrays.asList("9", "1", "1"), Arrays.asList(report.getString("objId"), report.getString("objType"), report.getString("type")));
    }
}
