/*
 * Builds the app's cache paths and copies files. The folder names are copied from
 * AtmConfig.PathConfig into static finals when the class first loads, so later changes to
 * PathConfig do not reach them. getCacheFile, getCacheSubDir and getCacheDir nest in that order,
 * each creating missing folders on the way.
 */
package unnamed;

import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class StorageUtils {
    private static final String cacheDirName = AtmConfig.PathConfig.rootDir;

    public static final String photoDir      = AtmConfig.PathConfig.imageDir;
    public static final String audioDir      = AtmConfig.PathConfig.atmAudioDir;
    public static final String videoDir      = AtmConfig.PathConfig.audioCacheDir;
    public static final String fileDir       = AtmConfig.PathConfig.avatarDir;
    public static final String tempDir       = AtmConfig.PathConfig.imgDir;
    public static final String logDir       = AtmConfig.PathConfig.photoAlbumDir;

    public static String toFileName(String path) {
        if (StringUtils3.isBlank(path)) {
            // A blank path gets a name from uptimeMillis, which can differ between calls; any
            // other path goes through HashUtils.hash.
            return "_error_" + SystemClock.uptimeMillis();
        }

        return HashUtils.hash(path);
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getCacheDir() {
        File base;
        // Falls back to the app's internal files folder when external storage is not mounted.
        if (isExternalStorageMounted()) {
            base = Environment.getExternalStorageDirectory();
        } else {
            base = AppEnv.getApplication().getFilesDir();
        }
        File dir = new File(base, cacheDirName);
        dir.mkdirs();

        return dir;
    }

    public static File getCacheSubDir(String subDir) {
        File dir = getCacheDir();
        File subdir = new File(dir, subDir);
        subdir.mkdirs();

        return subdir;
    }

    public static File getCacheFile(String subDir, String filename) {
        File dir = getCacheSubDir(subDir);
        return new File(dir, filename);
    }

    public static File getExternalSubDir(String subDir) {
        if (isExternalStorageMounted()) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            String sdPath = sdCardDir.getAbsolutePath();
            // The path is joined by plain string concatenation, so cacheDirName and subDir must
            // carry their own leading separators; the method returns null when storage is not
            // mounted.
            File dir = new File(sdPath + cacheDirName + subDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
        return null;
    }

    public static String getFileName(String fullFileName) {
        if (StringUtils3.isBlank(fullFileName)) {
            return "";
        }
        // Keeps the text after the last separator, so "/a/b.jpg" gives "b.jpg"; with no separator,
        // lastIndexOf is -1 and the whole string comes back.
        return fullFileName.substring(fullFileName.lastIndexOf(File.separator) + 1);
    }

    public static boolean copyFile(String oldPath, String newPath) {
        boolean isExist = false;
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //源文件存在，拷贝文件
                try (FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    IoUtils2.copy(inStream, fs);
                }
                // Set only after the copy completes, so a missing source or a failed copy returns
                // false; exceptions are printed, not thrown.
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }
}
