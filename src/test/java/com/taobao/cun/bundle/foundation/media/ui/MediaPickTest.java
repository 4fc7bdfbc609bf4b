/*
 * Checks that the picker refuses to let more photos be picked than the caller asked for. setUp
 * installs the device picture store with two empty files, a.jpg and b.jpg. The test asks for at
 * most one photo, opens the Camera folder and taps both grid rows. The second tap must raise the
 * too-many toast, and confirming must return a list of exactly one photo. clickRow is public
 * because other tests in the media package drive the picker screens through it.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.foundation.media.DevicePhotos;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;
import com.taobao.cun.bundle.foundation.media.utils.AndroidUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * J21 rules: the picker lets no more photos be picked than asked (the whole pick, from the caller
 * through the device's folders back to it, runs in CommunityPublishTest; the media service's
 * preview, opened from an announcement's picture, in AnnouncementTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startBundles();
        File camera = DevicePhotos.install();
        // Empty files are enough, since the picker lists pictures by the rows DevicePhotos returns
        // for them.
        new File(camera, "a.jpg").createNewFile();
        new File(camera, "b.jpg").createNewFile();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /** Taps a row of a picker screen's list, laid out as on a phone. */
    public static void clickRow(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // A RecyclerView makes no item views until it is measured and laid out. A 480 by 800
        // layout gives phone-sized room, so the rows asked for exist and
        // findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksNoMoreThanAsked() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1001, with a limit of one photo.
        AndroidUtils.selectPhoto(caller, 1001, 1);
        Intent ask = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderActivity folders = Robolectric.buildActivity(MultiSelectPhotoFolderActivity.class, ask)
                .setup().get();
        clickRow(folders, R.id.folder_list, 0);
        // "Camera" is the bucket name that DevicePhotos reports.
        assertTrue(JobTestSupport.texts(folders.findViewById(R.id.folder_list)).contains("Camera"));
        MultiSelectPhotoFolderDetailsActivity photos = Robolectric.buildActivity(MultiSelectPhotoFolderDetailsActivity.class,
                Shadows.shadowOf(folders).getNextStartedActivityForResult().intent).setup().get();
        // The confirm button stays disabled until something is picked.
        assertFalse(photos.findViewById(R.id.toolbar_rightbtn).isEnabled());

        clickRow(photos, R.id.folderdetail_grid, 0);
        clickRow(photos, R.id.folderdetail_grid, 1);
        // The second pick goes over the limit of 1, so the toast shows the too-many text formatted
        // with 1.
        assertEquals(photos.getString(R.string.cun_media_string_multiselect_imagefolderdetail_toomany, 1),
                ShadowToast.getTextOfLatestToast());
        photos.findViewById(R.id.toolbar_rightbtn).performClick();
        ArrayList<SystemMediaPhotoBean> list = Shadows.shadowOf(photos).getResultIntent().getParcelableArrayListExtra(
                MultiSelectPhotoFolderDetailsActivity.EXTRA_MULTISELECTIMAGE);
        // Only the first pick is returned; the refused second one is not.
        assertEquals(1, list.size());
    }
}
