/*
 * Path pieces for the app's storage folders, each built with File.separator so they can be
 * appended to a root directory; dataDir instead prefixes "/data" to the absolute path of the
 * Android data directory.
 */
package com.taobao.cun.constants;

import android.os.Environment;

import java.io.File;

public class FileConstants {

	public static final String appDir = File.separator + "cuntao_app";
	public static final String imagesDir = File.separator + "images";
	public static final String avatarDir = imagesDir + File.separator + "avatar";
	public static final String imgDir = imagesDir + File.separator + "img";
	public static final String photoAlbumDir = File.separator + "photoAlbum";
	public static final String updateDir = File.separator + "update";
	public static final String dataDir = "/data" + Environment.getDataDirectory().getAbsolutePath();
}
