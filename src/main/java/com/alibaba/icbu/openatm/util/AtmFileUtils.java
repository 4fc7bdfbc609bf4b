/*
 * Resolves the app's storage folders and files under a root folder named by
 * AtmGlobalConfig.FileConstants. It prefers external storage when that is mounted and falls back
 * to the app's internal files directory. getSubDir and getFile build on getAppDir and create
 * folders as they go; the other helpers derive cache file names, take file names from paths and
 * copy files.
 */
package com.alibaba.icbu.openatm.util;

import android.os.Environment;
import android.os.SystemClock;

import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.MD5Helper;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmGlobalConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AtmFileUtils {

    private static final String rootDirName = AtmGlobalConfig.FileConstants.rootDir;
    /**
     * Each constant takes the FileConstants field written on its right, which is not the one with
     * the matching name; for example, cacheDirName holds imagesDir and tempDirName holds
     * avatarDir.
     */
    public static final String cacheDirName = AtmGlobalConfig.FileConstants.imagesDir;
    public static final String imageDirName = AtmGlobalConfig.FileConstants.atmAudioDir;
    public static final String avatarDirName = AtmGlobalConfig.FileConstants.cacheDir;
    public static final String tempDirName = AtmGlobalConfig.FileConstants.avatarDir;
    public static final String logDirName = AtmGlobalConfig.FileConstants.imageDir;
    public static final String voiceDirName = AtmGlobalConfig.FileConstants.photoAlbumDir;

    /**
     * 把url转成文件名
     *
     * @param url
     * @return
     */
    public static String toFileName(String url) {
        // An empty url gets a name from the uptime clock instead of a hash, so two such calls in
        // the same millisecond share a name.
        if (StringUtil.isEmpty(url))
            return "_error_" + SystemClock.uptimeMillis();

        return MD5Helper.md5(url);
    }

    /**
     * 外存卡是否已加载
     *
     * @return
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取APP的空间地址
     *
     * @return
     */
    public static File getAppDir() {
        File filePath;
        if (isExternalStorageMounted()) {
            filePath = Environment.getExternalStorageDirectory();
        } else {
            filePath = AppRuntime.getApplication().getFilesDir();
        }

        filePath = new File(filePath, rootDirName);
        // mkdirs runs on every call and its result is not checked, so an existing folder is fine
        // and the File is returned either way.
        filePath.mkdirs();
        return filePath;
    }

    /**
     * 返回app下某个子目录对应的file对象
     *
     * @param subDir
     * @return
     */
    public static File getSubDir(String subDir) {
        File dir = getAppDir();
        dir = new File(dir, subDir);
        dir.mkdirs();
        return dir;
    }

    /**
     * 返回app下某个子目录下的某个文件的file对象
     *
     * @param subDir
     * @return
     */
    public static File getFile(String subDir, String fileName) {
        File dir = getSubDir(subDir);
        File file = new File(dir, fileName);
        return file;
    }

    /**
     * 获取外存卡下的某个目录，返回文件。
     *
     * @return 外存的应用程序文件夹
     */
    public static File getExternalSubDir(String dirName) {
        File filePath = null;
        // 是否存在SDCard
        if (isExternalStorageMounted()) {

            File sdcardDir = Environment.getExternalStorageDirectory();
            // Joins plain strings with no separator added, so the path depends on rootDirName and
            // dirName carrying their own separators; returns null when storage is not mounted.
            filePath = new File(sdcardDir.getAbsolutePath() + rootDirName + dirName);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * 获取文件名称
     *
     * @param absoluteFilePath 文件绝对路径
     * @return
     */
    public static String getFileName(String absoluteFilePath) {
        if (StringUtil.isEmpty(absoluteFilePath))
            return "";

        // With no separator in the path, lastIndexOf gives -1 and the whole string is returned.
        return absoluteFilePath.substring(absoluteFilePath.lastIndexOf(File.separator) + 1);
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String srcFileName,String distFilePath){
    	FileInputStream inputStream;
		try {
			File srcFile = new File(srcFileName);
			// Returns false when the source file is missing or any exception is raised during the
			// copy; otherwise the destination file is overwritten.
			if(srcFile.exists()){
				inputStream = new FileInputStream(
						srcFileName);
				IoUtil.copyStream(inputStream, new FileOutputStream(distFilePath));
			}else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
    }
}
