package com.taobao.cun.bundle.foundation.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.DevicePhotos;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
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
import java.util.List;

/**
 * J21 rules: the picker lets no more photos be picked than asked (the whole pick, from the caller
 * through the device's folders back to it, runs in CommunityPublishTest); the media service's
 * preview opens at the asked photo.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startBundles();
        File camera = DevicePhotos.install();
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
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksNoMoreThanAsked() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtils.selectPhoto(caller, 1001, 1);
        Intent ask = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderActivity folders = Robolectric.buildActivity(MultiSelectPhotoFolderActivity.class, ask)
                .setup().get();
        clickRow(folders, R.id.folder_list, 0);
        assertTrue(JobTestSupport.texts(folders.findViewById(R.id.folder_list)).contains("Camera"));
        MultiSelectPhotoFolderDetailsActivity photos = Robolectric.buildActivity(MultiSelectPhotoFolderDetailsActivity.class,
                Shadows.shadowOf(folders).getNextStartedActivityForResult().intent).setup().get();
        assertFalse(photos.findViewById(R.id.toolbar_rightbtn).isEnabled());

        clickRow(photos, R.id.folderdetail_grid, 0);
        clickRow(photos, R.id.folderdetail_grid, 1);
        assertEquals(photos.getString(R.string.cun_media_string_multiselect_imagefolderdetail_toomany, 1),
                ShadowToast.getTextOfLatestToast());
        photos.findViewById(R.id.toolbar_rightbtn).performClick();
        ArrayList<SystemMediaPhotoBean> list = Shadows.shadowOf(photos).getResultIntent().getParcelableArrayListExtra(
                MultiSelectPhotoFolderDetailsActivity.EXTRA_MULTISELECTIMAGE);
        assertEquals(1, list.size());
    }

    @Test
    public void previewOpensAtTheAskedPhotoOfMany() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ids.add("file:///sdcard/DCIM/" + i + ".jpg");
        }
        BundlePlatform.getService(PhotoMediaService.class).previewPhotoList(caller, ids, 2);
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class,
                Shadows.shadowOf(caller).getNextStartedActivity()).setup().get();

        ViewPager pager = (ViewPager) preview.findViewById(R.id.activity_previewphoto_viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        TextView indicator = (TextView) preview.findViewById(R.id.activity_previewphoto_txtindicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertTrue(indicator.getText().toString(), indicator.getText().toString().endsWith(" 3 7"));
    }
}
