/*
 * Drives the publish screen through its checks and through one full publish, using canned gateway
 * answers and passing results between activities by hand. The full test opens the screen from the
 * community tab's button and fills in title and text. It then walks the media bundle's folder and
 * photo pickers, returns their results innermost first, picks a category and reads back the sent
 * post. Other tests check that a status of 3 or 2 stops the user with a toast or a bind prompt,
 * that missing fields are refused one at a time, and that back after typing asks first.
 */
package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.activity.AddressManagerActivity;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.bundle.foundation.media.DevicePhotos;
import com.taobao.cun.bundle.foundation.media.ui.MediaPickTest;
import com.taobao.cun.bundle.foundation.media.ui.MultiSelectPhotoFolderActivity;
import com.taobao.cun.bundle.foundation.media.ui.MultiSelectPhotoFolderDetailsActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.ui.TextTitleView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * J14 community, publishing: the community tab's publish button opens "community/publish", the publish screen, which shows the
 * community's categories (parents left out); a photo of the device, picked through the media bundle's
 * folder and photo screens, is uploaded and joins the grid, and the post with its title, text, category and photo is published; a post missing
 * one of them is not sent; back after typing asks before the draft is dropped; a user whose community is not open, or who is not bound, is told so instead; the bind prompt leads to the address manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void aPostWithAPhotoIsPublished() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Two categories are answered: All with pid 0 and Seeds under it with pid 1. Only Seeds
        // appears on the screen; the parent is left out.
        JobTestSupport.answer(dir, "mtop.cuntao.community.category.list", "1.0", "{\"category_list\":["
                + "{\"id\":\"1\",\"pid\":\"0\",\"name\":\"All\"},{\"id\":\"5\",\"pid\":\"1\",\"name\":\"Seeds\"}]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.tag.list", "1.0", "{\"tag_list\":[]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.add", "1.0", "{\"discuss_id\":\"77\"}");
        // A blank 40-by-30 JPEG is written into the directory that DevicePhotos.install returns,
        // giving the picker a photo to list.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(DevicePhotos.install(), "field.jpg"));

        // the community tab's publish button routes "community/publish" for a signed-in user of an open community
        JobTestSupport.signIn(dir, "lihua", 0);
        // Status 4 marks the community open, which lets the publish button through.
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":4}}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        home.getCurrentTabFragment().getView().findViewById(R.id.publish_post).performClick();
        // The button checks the user's community before routing, so the test waits for the start
        // rather than reading it at once.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CommunityPublishActivity.class.getName(), opened.getComponent().getClassName());
        // not made visible: Robolectric can't draw a photo from a file, which the grid does when laid out
        CommunityPublishActivity activity = Robolectric.buildActivity(CommunityPublishActivity.class, opened)
                .create().start().postCreate(null).resume().get();
        // Categories are laid out as rows of labels. The first row holds just Seeds, which
        // confirms the parent was dropped.
        LinearLayout labels = (LinearLayout) activity.findViewById(R.id.post_category);
        JobTestSupport.waitUntil(() -> labels.getChildCount() > 0);
        LinearLayout row = (LinearLayout) labels.getChildAt(0);
        assertEquals(1, row.getChildCount());
        TextView seeds = (TextView) row.getChildAt(0);
        assertEquals("Seeds", seeds.getText().toString());

        EditText title = (EditText) activity.findViewById(R.id.post_title);
        // the device focuses the field typed in (Robolectric keeps an activity's focus apart)
        Shadows.shadowOf(activity).setCurrentFocus(title);
        title.setText("Seeds are in");
        ((EditText) activity.findViewById(R.id.post_content)).setText("Come and see.");

        // the add-photo cell opens the choice; picking a photo opens the picker: the device's folder, its photo, done
        GridView grid = (GridView) activity.findViewById(R.id.photo_selector);
        // Position 0 of the empty grid is the add-photo cell, and clicking it shows the choice as
        // a popup window.
        grid.performItemClick(null, 0, 0);
        PopupWindow choice = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choice.getContentView().findViewById(com.taobao.cun.bundle.foundation.media.R.id.media_popup_selectphoto_pickphoto)
                .performClick();
        // Lets posted and delayed work on the main looper run for a second, so the picker's start
        // is recorded before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker is started for a result. Keeping this intent lets its result be delivered
        // back to the publish screen later.
        Intent ask = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderActivity folders = Robolectric.buildActivity(MultiSelectPhotoFolderActivity.class, ask)
                .setup().get();
        // Row 0 is the device folder holding field.jpg, which in turn opens its photos for a
        // result.
        MediaPickTest.clickRow(folders, com.taobao.cun.bundle.foundation.media.R.id.folder_list, 0);
        Intent open = Shadows.shadowOf(folders).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderDetailsActivity photos = Robolectric.buildActivity(MultiSelectPhotoFolderDetailsActivity.class,
                open).setup().get();
        MediaPickTest.clickRow(photos, com.taobao.cun.bundle.foundation.media.R.id.folderdetail_grid, 0);
        // The toolbar's right button finishes the pick with the one photo selected.
        photos.findViewById(com.taobao.cun.bundle.foundation.media.R.id.toolbar_rightbtn).performClick();
        // Results go back innermost first: the folder screen gets the photo screen's result, and
        // only then has a result of its own to hand to the publish screen.
        Shadows.shadowOf(folders).receiveResult(open, Shadows.shadowOf(photos).getResultCode(),
                Shadows.shadowOf(photos).getResultIntent());
        // the picked photo is uploaded and joins the grid
        Shadows.shadowOf(activity).receiveResult(ask, Shadows.shadowOf(folders).getResultCode(),
                Shadows.shadowOf(folders).getResultIntent());
        // The grid now has two cells: the uploaded photo plus the add-photo cell.
        JobTestSupport.waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());

        // Selecting Seeds supplies the category; the title bar's right image is the publish
        // action.
        seeds.performClick();
        ((TextTitleView) activity.findViewById(R.id.publish_title)).getRightImageView().performClick();
        // The screen finishes once the add answer returns, so finishing marks the publish as done.
        JobTestSupport.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // the post went with its title, text, category and the uploaded photo
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntao.community.discuss.add", "1.0");
        assertEquals("Seeds are in", sent.getString("title"));
        assertEquals("Come and see.", sent.getString("content"));
        assertEquals("5", sent.getString("catId"));
        // The photo is sent by its upload path, not its device file, so the images field must name
        // the upload folder.
        assertTrue(sent.getString("images"), sent.getString("images").contains("uploads/cuntao_space/"));
    }

    /** The words of the latest toast (the app's toasts carry their own view). */
    private static String toast() {
        // The first non-empty TextView found depth-first in the toast's view is taken as its
        // message. The result is null when the view holds none.
        View view = ShadowToast.getLatestToast().getView();
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        return found.isEmpty() ? null : found.get(0).getText().toString();
    }

    /**
     * Visits each view before its children, so found lists texts in layout order; empty texts are
     * skipped.
     */
    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void theCommunityCheckKeepsOutAUserWithoutAnOpenCommunity() throws Exception {
        File dir = JobTestSupport.startBundles();
        // status 3: the community is not open yet
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":3}}}");
        JobTestSupport.signIn(dir, "lihua", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        View publish = home.getCurrentTabFragment().getView().findViewById(R.id.publish_post);
        publish.performClick();
        // The toast is matched against the string resource. It is waited for because the status is
        // fetched before the toast shows.
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null && home.getString(R.string.community_not_open).equals(toast()));
        assertEquals(home.getString(R.string.community_not_open), toast());
        // status 2: the user is not bound yet, so the prompt to bind an address shows
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":2}}}");
        // Each press asks for the status anew, so the changed answer of 2 now leads to the bind
        // prompt rather than the toast.
        publish.performClick();
        String prompt = home.getString(R.string.community_home_not_bind_content);
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(prompt));
        assertTrue(JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(prompt));
        // No screen is started while the prompt shows; nothing is routed until the user chooses.
        assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());
        // its bind button opens the address manager ("user/addressmanager")
        JobTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.community_home_not_bind_bind)).performClick();
        // The bind button starts the address manager straight away, so the start is read with no
        // wait.
        assertEquals(AddressManagerActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPostMissingATitleTextOrCategoryIsNotSent() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.community.category.list", "1.0",
                "{\"category_list\":[{\"id\":\"5\",\"pid\":\"1\",\"name\":\"Seeds\"}]}");
        JobTestSupport.answer(dir, "mtop.cuntao.community.discuss.add", "1.0", "{\"discuss_id\":\"77\"}");
        // The screen is built with no intent and no sign-in. Only the category list and the add
        // call are answered, which is enough for the checks.
        CommunityPublishActivity activity = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        LinearLayout labels = (LinearLayout) activity.findViewById(R.id.post_category);
        JobTestSupport.waitUntil(() -> labels.getChildCount() > 0);
        View publish = ((TextTitleView) activity.findViewById(R.id.publish_title)).getRightImageView();

        ((EditText) activity.findViewById(R.id.post_content)).setText("Come and see.");
        // With the title empty and the text filled, the title is checked first.
        publish.performClick();
        assertEquals(activity.getString(R.string.community_publish_no_title), toast());
        ((EditText) activity.findViewById(R.id.post_title)).setText("Seeds are in");
        ((EditText) activity.findViewById(R.id.post_content)).setText("  ");
        // A text of spaces counts as missing, so the content message shows even though the field
        // is not empty.
        publish.performClick();
        assertEquals(activity.getString(R.string.community_publish_no_content), toast());
        ((EditText) activity.findViewById(R.id.post_content)).setText("Come and see.");
        // With title and text set but no category chosen, the label check is the one that fails.
        publish.performClick();
        assertEquals(activity.getString(R.string.community_publish_no_label), toast());
        // Runs any posted work before checking that no publish finished the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAfterTypingAsksBeforeTheDraftIsLost() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.community.category.list", "1.0",
                "{\"category_list\":[{\"id\":\"5\",\"pid\":\"1\",\"name\":\"Seeds\"}]}");
        CommunityPublishActivity activity = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        LinearLayout labels = (LinearLayout) activity.findViewById(R.id.post_category);
        JobTestSupport.waitUntil(() -> labels.getChildCount() > 0);
        ((EditText) activity.findViewById(R.id.post_title)).setText("Seeds are in");
        // A full back press, down then up, is sent with only the title typed; the dialog shows
        // once the looper is idled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String ask = activity.getString(R.string.community_publish_back_confirm_content);
        assertTrue(JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ask));
        // The screen stays open while the question is pending.
        assertFalse(activity.isFinishing());
    }
}
