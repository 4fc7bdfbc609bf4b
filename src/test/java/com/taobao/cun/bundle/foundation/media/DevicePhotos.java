/*
 * Acts as the device's picture store for the picker tests, built from the image files in
 * DCIM/Camera on Robolectric's external storage. install grants the write permission, mounts the
 * storage, registers the provider under the authority "media" and creates the folder, which tests
 * then fill with files. query answers each request from the files on disk at that moment. It gives
 * one row per picture, numbered by sorted name, or a single folder row when folderCount is asked
 * for. The write methods and getType do nothing.
 */
package com.taobao.cun.bundle.foundation.media;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The device's picture store for the tests: the pictures in DCIM/Camera on the external storage,
 * as one folder "Camera" (bucket b1), numbered from 1 by name; columns named as its SQLite names them.
 */
public class DevicePhotos extends ContentProvider {

    /** Mounts the storage, lets the app write it and puts up the store; gives the pictures' folder. */
    public static File install() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // "media" is the authority that MediaStore URIs use, so the app's picture-store queries
        // resolve to this provider.
        Robolectric.buildContentProvider(DevicePhotos.class).create("media");
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        return folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Projections may carry SQL aliases such as "count(*) as folderCount". The greedy regex
        // keeps only the text after the last " as ", so the cursor column is named folderCount.
        // The array is cloned so the caller's projection stays unchanged.
        String[] columns = projection.clone();
        for (int i = 0; i < columns.length; i++) {
            columns[i] = columns[i].replaceAll(".* as ", "");
        }
        File[] photos = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        // Sorting by path fixes the numbering: with a.jpg and b.jpg, a.jpg is _id 1 and b.jpg is
        // _id 2.
        Arrays.sort(photos);
        // A projection that names folderCount marks the folder-list query.
        boolean folders = Arrays.asList(columns).contains("folderCount");
        String id = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(columns);
        // The folder query yields at most one row, and none when the folder is empty; picture
        // queries yield one row per file.
        for (int i = 0; i < (folders ? Math.min(1, photos.length) : photos.length); i++) {
            // A numeric last path segment picks one picture: a URI ending in "/2" skips i=0 and
            // keeps only b.jpg. A non-numeric segment keeps every row.
            if (id.matches("\\d+") && Integer.parseInt(id) != i + 1) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case "bucket_id": row[c] = "b1"; break;
                    case "bucket_display_name": row[c] = "Camera"; break;
                    case "_id": row[c] = i + 1L; break;
                    case "_data": row[c] = photos[i].getAbsolutePath(); break;
                    case "mime_type": row[c] = "image/jpeg"; break;
                    // Any column not matched above gets the file count, which is how folderCount
                    // is filled; two files give 2.
                    default: row[c] = photos.length; // folderCount
                }
            }
            cursor.addRow(row);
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
