/*
 * Content provider that exposes local photo files through read-only file descriptors. Its
 * authority is built from the app package name, so init must run after the application context is
 * set and before any URI is matched. Until then the matcher has no routes and every URI falls to
 * the default case. Only the single-photo route serves data, through openFile opening the file
 * named by the path query parameter; query, insert, delete and update do nothing.
 */
package com.taobao.cun.bundle.foundation.media.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {

    private static final String TAG = MediaProvider.class.getSimpleName();

    /**
     * Bare authority string, null until init runs; the matcher routes are registered under it.
     */
    public static String RAW_AUTHORITY;

    /**
     * The same authority prefixed with the content scheme, for callers building URIs.
     */
    public static String AUTHORITY;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private final static int PHOTO_LIST = 0x64; //100
    private final static int PHOTO_ITEM = 0x65; //101
    private static final int VIDEO = 0xc8;//200
    private static final int AUDIO = 0x12c;//300

    /**
     * Prevents the routes from being registered twice; it is read and written only inside the
     * synchronized init.
     */
    private static boolean init = false;

    /**
     * Synchronized so that two first calls cannot both pass the flag check and add duplicate
     * routes; later calls return at once.
     */
    public static synchronized void init() {

        if (!init) {

            Context context = CunAppContext.getApplication();
            if (context == null) {
                throw new IllegalStateException("Plz init application in CunAppContext first!");
            }

            // For example, package "com.example.app" gives the authority
            // "com.example.app.media.MediaProvider".
            String authority = context.getPackageName() + ".media.MediaProvider";
            RAW_AUTHORITY = authority;
            AUTHORITY = "content://" + authority;
            URI_MATCHER.addURI(RAW_AUTHORITY, "photo", PHOTO_LIST);
            // The three-segment path is matched literally; the file itself arrives as the path
            // query parameter, not in the URI path.
            URI_MATCHER.addURI(RAW_AUTHORITY, "photo/h5sting/filepath", PHOTO_ITEM);

            URI_MATCHER.addURI(RAW_AUTHORITY, "video", VIDEO);
            URI_MATCHER.addURI(RAW_AUTHORITY, "audio", AUDIO);

            init = true;
        }
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; routes come from the static init, not from provider creation.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Unmatched URIs get null, which is what every URI gets before init.
        String type = null;
        switch (URI_MATCHER.match(uri)) {
            case PHOTO_LIST:
                type = "vnd.android.cursor.dir/photo";
                break;
            case PHOTO_ITEM:
                type = "vnd.android.cursor.item/photo";
                break;
            case VIDEO:
                type = "vnd.android.cursor.dir/video";
                break;
            case AUDIO:
                type = "vnd.android.cursor.dir/audio";
                break;
            default:
        }
        return type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null for every URI, since this provider serves files rather than cursors.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] as) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String s, String[] as) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor parcelfiledescriptor = null;
        int i = URI_MATCHER.match(uri);
        switch (i) {
            case PHOTO_ITEM:
                String path = uri.getQueryParameter("path");
                // An empty or absent path falls through and returns null instead of throwing.
                if(!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // Only names containing a dot are opened; for example "a.jpg" passes, while
                    // "photo" yields null.
                    if (file.getName().lastIndexOf(".") >= 0) {
                        try {
                            parcelfiledescriptor = ParcelFileDescriptor.open(file,ParcelFileDescriptor.MODE_READ_ONLY);
                        } catch (FileNotFoundException e) {
                            Logger.logError(TAG,"Error finding: " + path + "\n" + e.toString());
                            // The failure is logged and then rethrown, so the caller still sees
                            // the missing file.
                            throw e;
                        }
                    }
                }
                break;
            default:
                // Every other route, including the photo list, video and audio routes, is rejected
                // with an empty message.
                throw new IllegalArgumentException("");
        }

        return parcelfiledescriptor;
    }
}
