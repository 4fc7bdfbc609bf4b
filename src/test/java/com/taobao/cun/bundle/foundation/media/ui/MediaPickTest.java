package com.taobao.cun.bundle.foundation.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J21: the picker lists the device's photo folders (a stand-in media provider), a folder shows its
 * photos, at most the asked count can be picked, and the picked photos go back to the caller; the
 * media service's preview opens at the asked photo.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {

    /** The device's picture store: one folder "Camera" holding two photos. */
    public static class PhotoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection.clone();
            for (int i = 0; i < columns.length; i++) {
                columns[i] = columns[i].replaceAll(".* as ", ""); // named as SQLite names them
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            if (Arrays.asList(columns).contains("folderCount")) {
                cursor.addRow(new Object[] {"b1", "Camera", 11L, 2});
            } else if ("b1".equals(args[args.length - 1])) {
                cursor.addRow(new Object[] {11L, "/sdcard/DCIM/a.jpg", "image/jpeg"});
                cursor.addRow(new Object[] {12L, "/sdcard/DCIM/b.jpg", "image/jpeg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startBundles();
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(PhotoStore.class).create("media");
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    private static View clickRow(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    @Test
    public void picksNoMoreThanAskedAndReturnsThePicked() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtils.selectPhoto(caller, 1001, 1);
        Intent ask = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderActivity folders = Robolectric.buildActivity(MultiSelectPhotoFolderActivity.class, ask)
                .setup().get();
        View row = clickRow(folders, R.id.folder_list, 0);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.name)).getText().toString());
        ShadowActivity.IntentForResult open = Shadows.shadowOf(folders).getNextStartedActivityForResult();
        MultiSelectPhotoFolderDetailsActivity photos = Robolectric.buildActivity(
                MultiSelectPhotoFolderDetailsActivity.class, open.intent).setup().get();
        assertFalse(photos.findViewById(R.id.toolbar_rightbtn).isEnabled());

        clickRow(photos, R.id.folderdetail_grid, 0);
        clickRow(photos, R.id.folderdetail_grid, 1);
        assertEquals(photos.getString(R.string.cun_media_string_multiselect_imagefolderdetail_toomany, 1),
                ShadowToast.getTextOfLatestToast());
        assertTrue(photos.findViewById(R.id.toolbar_rightbtn).isEnabled());
        photos.findViewById(R.id.toolbar_rightbtn).performClick();

        assertTrue(photos.isFinishing());
        Intent picked = Shadows.shadowOf(photos).getResultIntent();
        ArrayList<SystemMediaPhotoBean> list = picked.getParcelableArrayListExtra(
                MultiSelectPhotoFolderDetailsActivity.EXTRA_MULTISELECTIMAGE);
        assertEquals(1, list.size());
        assertEquals("/sdcard/DCIM/a.jpg", list.get(0).getImagePath());

        Shadows.shadowOf(folders).receiveResult(open.intent, Activity.RESULT_OK, picked);
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(folders).getResultCode());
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
