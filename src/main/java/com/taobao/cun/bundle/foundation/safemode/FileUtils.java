/*
 * Locates files under a cuntao_app folder in the application's files directory. Every call creates
 * that folder and, in getFile, a per-key subfolder, but never the file itself.
 */
package com.taobao.cun.bundle.foundation.safemode;

import com.taobao.cun.CunAppContext;

import java.io.File;

public class FileUtils {

	public static final String 	appDirName = File.separator + "cuntao_app";

	public static File getAppDir() {
		File filesDir = CunAppContext.getApplication().getFilesDir();
		File appDir = new File(filesDir,appDirName);
		appDir.mkdirs();
		return  appDir;
	}

	public static File getFile(String key,String fileName) {
		File baseDir = getAppDir();
		File childBase = new File(baseDir,key);
		childBase.mkdirs();
		File file = new File(childBase,fileName);
		return file;
	}

}
