package com.taobao.cun.bundle.foundation.media.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.taobao.cun.bundle.foundation.media.enumeration.MediaType;

import java.io.File;
import java.io.IOException;

/**
 * 判断存储磁盘的工具类 <br>
 */
public final class StorageUtils {
    /**
     * 判断外部存储是否已经mount <br>
     */
    public static boolean isExternalStorageMounted() {
    	String externalStorageState = "";
    	try {
			externalStorageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
			externalStorageState = "";
		}

        return Environment.MEDIA_MOUNTED.equals(externalStorageState);
    }

    /**
     * 判断是否有外部磁盘卡写入权限。<br>
     * 
     * @param context
     */
    public static boolean hasWriteStoragePermission(Context context) {
        // This also counts a permission held by an IPC caller, not only by this app.
        int res = context.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE");
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取特定MediaType的存储文件。<br>
     * 如果不存在，内部会尝试创建相关目录。<br>
     * 
     * @param context not null
     * @param typeEnum not null
     * @param uriPath 形如this.getClass().getName() + "/" + URI字符串的MD5值
     */
    public static File getMediaFile(Context context, MediaType typeEnum, String uriPath) {
        return getMediaFileChecked(context, typeEnum, uriPath, true);
    }

    /**
     * 获取特定MediaType的存储文件 <br>
     * 
     * @param context not null
     * @param typeEnum not null
     * @param uriPath 形如this.getClass().getName() + "/" + URI字符串的MD5值
     * @param shouldCheck 是否确保创建所需的目录
     */
    public static File getMediaFileChecked(Context context, MediaType typeEnum, String uriPath, boolean shouldCheck) {
        // The external app directory is always tried first. For example, the result is
        // <baseDir>/Media/<label>/<uriPath>, and that full path itself is made a directory.
        File baseDir = getBaseDir(context, true);
        StringBuilder result = new StringBuilder(50);
        result.append(baseDir.getAbsolutePath())
                .append(File.separator).append("Media")
                .append(File.separator).append(typeEnum.getLabel())
                .append(File.separator).append(uriPath);

        File r = new File(result.toString());

        File ret = null;
        // With shouldCheck, a .nomedia file is also created inside. In both branches failure
        // returns null.
        if (shouldCheck) {
            if (prepareDir(r)) {
                ret = r;
            }
        } else if (ensureDirExists(r)) {
            ret = r;
        }

        return ret;
    }

    /**
     * 优先返回外部存储的应用目录，失败时退回到内部缓存目录 <br>
     * 如果是外部存储目录，会在其中创建所需的目录和.nomedia文件 <br>
     * 
     * @param context Any context will work
     * @param useExternalFirst Should use external
     * @return not null
     */
    public static File getBaseDir(Context context, boolean useExternalFirst) {
        // Never returns null. The last-resort /data/data/<package> path is not created or checked.
        File appDir = null;
        if (useExternalFirst && isExternalStorageMounted() && hasWriteStoragePermission(context)) {
            appDir = getExternalAppDir(context);
        }
        if (appDir == null) {
            appDir = context.getCacheDir();
        }
        if (appDir == null) {
            String cacheDir = "/data/data/" + context.getPackageName();
            appDir = new File(cacheDir);
        }
        return appDir;
    }

    /**
     * 获取外部存储的应用目录 <br>
     * 
     * @param context any context will work
     * @return If failed, return null, else a returned File
     */
    public static File getExternalAppDir(Context context) {
        File externalAppDir = new File(new File(Environment.getExternalStorageDirectory(), "VendorApp"), context.getPackageName());
        // Null if either creating the directory or writing .nomedia fails.
        if (!prepareDir(externalAppDir)) {
            externalAppDir = null;
        }
        return externalAppDir;
    }

    /**
     * 首先确保为目录，如果expect为目录，不存在也会被创建 <br>
     * 然后在目录下创建 .nomedia，从而使改目录下的内容不被MediaScanner扫描 <br>
     * 
     * @param expect
     * @return False if failed
     */
    public static boolean prepareDir(File expect) {
        // The short-circuit means .nomedia is attempted only after the directory exists.
        return ensureDirExists(expect) && createNoMediaFile(expect);
    }

    /**
     * 确保expect代表的dir存在 <br>
     * 
     * @param expect dir要为目录，如果存在且为文件，内部会自己尝试将其删除 <br>
     * @return False if failed to make the expect as a dir
     */
    public static boolean ensureDirExists(File expect) {
        // A regular file at this path is deleted first. The call fails if that delete fails or if
        // mkdirs fails. An existing directory passes without changes.
        return (!expect.exists() || !expect.isFile() || expect.delete())
                && (expect.exists() || expect.mkdirs());
    }

    /**
     * 创建.nomedia文件，保证不会被MediaScanner扫描 <br>
     * 
     * @param baseDir 要在baseDir目录下创建.nomedia文件
     * @return True if the baseDir already has a .nomedia file or you manage to create it ok
     */
    public static boolean createNoMediaFile(File baseDir) {
        File f = new File(baseDir, ".nomedia");
        if (!f.exists()) {
            try {
                // An existing .nomedia counts as success, and createNewFile's false return is not
                // treated as failure.
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 删除path代表的文件 <br>
     * 
     * @param path
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        // Directories and missing paths are left alone.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
}
