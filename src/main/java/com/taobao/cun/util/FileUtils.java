/*
 * Resolves and creates the app's storage directories and offers small file helpers. getBaseDir
 * picks external storage when its state reads mounted and otherwise the application's private
 * files directory, then appends the configured app directory name. getOrCreateSubDir builds on
 * that choice, while getInternalBaseDir and getInternalFile always use the private files
 * directory. The remaining methods hash strings through MD5Helper, delete files, split names and
 * extensions out of paths, and turn file or content URIs into filesystem paths by querying the
 * media store's data column.
 */
package com.taobao.cun.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.constants.FileConstants;

import java.io.File;

public class FileUtils {

    private static final String baseDirName = FileConstants.appDir;
    /**
     * Public subdirectory names, each resolved against the base directory; ImageUtils stores and
     * loads images under imageDirName.
     */
    public static final String imageDirName = FileConstants.imagesDir;;
    public static final String tempDirName = FileConstants.avatarDir;
    public static final String logDirName = FileConstants.imgDir;
    public static final String dataDirName = FileConstants.photoAlbumDir;;

    /**
     * 获取文件或字符串的md5值
     */
    public static String getMd5(String src) {
        // Null or whitespace-only input yields null here, whereas MD5Helper.md5 itself returns an
        // empty string for it.
        return StringUtil.isEmptyOrWhitespace(src) ? null : MD5Helper.md5(src);
    }

    /**
     * 外围存储空间是否可写
     */
    public static boolean isExternalStorageMounted() {
        boolean bRet = false;
        // Any exception while reading the state leaves the result false, as does any state other
        // than MEDIA_MOUNTED, including a read-only mount, so callers fall back to private
        // storage.
        try {
            bRet = android.os.Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
        }

        return bRet;
    }

    /**
     * 返回基础目录，外部存储可用时放在外部存储，否则放在程序私有目录
     */
    public static File getBaseDir() {
        // The choice is made again on each call, so the returned base path moves between external
        // and private storage if the mount state changes between calls.
        File dir = isExternalStorageMounted() ? Environment.getExternalStorageDirectory()
                : CunAppContext.getApplication().getFilesDir();

        File file = new File(dir, baseDirName);
        file.mkdirs();
        return file;
    }

    public static File getInternalBaseDir() {
        File dir = CunAppContext.getApplication().getFilesDir();
        File file = new File(dir, baseDirName);
        file.mkdirs();
        return file;
    }

    /**
     * Creates only dirName under the private base directory, not fileName itself; e.g. ("cache",
     * "a.dat") returns filesDir/baseDirName/cache/a.dat as an unopened File.
     */
    public static File getInternalFile(String dirName, String fileName) {
        File dataDir = FileUtils.getInternalBaseDir();
        File dir = new File(dataDir, dirName);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * 返回基础目录下的子目录，不存在时创建
     */
    public static File getOrCreateSubDir(String dirName) {
        File dataDir = FileUtils.getBaseDir();
        File dir = new File(dataDir, dirName);

        // 路径不存在则创建路径
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Returns false for null as well as when File.delete fails, e.g. for a missing file or a
     * non-empty directory.
     */
    public static boolean deleteFile(File file) {
        boolean success = false;
        if (file != null) {
            success = file.delete();
        }
        return success;
    }

    /**
     * Extract file name from url String, leave out everything before the last
     * slash.
     *
     * @param url url
     * @return file name or empty string
     */
    public static String getFileName(String url) {
        return StringUtil.isEmptyOrWhitespace(url) ? "" : url.substring(url.lastIndexOf(File.separator) + 1);
    }

    /**
     * Get the file extension of file name, e.g, return "txt" for "filename.txt"
     *
     * @param fileName file name
     * @return extension without dot, empty if file name don't have extension.
     */
    public static String getFileExtension(String fileName){
        String ext = null;
        if (fileName == null) {
            ext = null;
        } else {
            // A dot before the last slash belongs to a directory, so "dir.v2/file" gives "" while
            // "a/b.tar.gz" gives "gz"; null gives null, and a trailing dot as in "name." gives "".
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex < 0 || fileName.lastIndexOf('/') > dotIndex) {
                ext = "";
            } else {
                ext = fileName.substring(dotIndex + 1);
            }
        }
        return ext;
    }

    /**
     * get path from Uri
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                return uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                return uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                ContentResolver contentResolver = context.getContentResolver();;
                // Content URIs are resolved by asking the provider for the media store data
                // column; if the provider has no such column the index is -1 and the result stays
                // null.
                Cursor cursor = contentResolver.query(uri, new String[] {
                        MediaStore.Images.ImageColumns.DATA
                }, null, null, null);
                if (cursor != null) {
                    String path = null;
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was found; an empty result returns
                    // null.
                    cursor.close();
                    return path;
                }
                return null;
            }
        }
        // A null URI and any scheme other than file or content, such as http, give null.
        return null;
    }
}
