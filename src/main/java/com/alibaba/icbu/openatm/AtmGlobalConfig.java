/*
 * Static settings for the chat service. The product name, channel code, service type and
 * environment are passed to IMChannel.prepare when AtmContext is built. FileConstants holds path
 * segments under a root folder name that can be changed.
 */
package com.alibaba.icbu.openatm;

import com.alibaba.mobileim.channel.constant.WXType;

import java.io.File;

/**
 * 配置类
 */
public class AtmGlobalConfig {
	public static String productName = "enaliint";

	/**频道号*/
	public static int channelCode = 31;

	/**默认使用的消息系统标识*/
	public static String serviceType = "S_ATM";
	
	/**默认服务环境*/
	public static WXType.WXEnvType envType = WXType.WXEnvType.online;
	
	/** 默认开放账号 */
	public static final String[] aliases = new String[] { productName + "阿里无线团队"}  ;

	/**
	 * Each value is a single segment starting with File.separator; the image and audio subfolders
	 * are built from imagesDir and audioDir, not from rootDir.
	 */
	public static class FileConstants {
		public static String rootDir = File.separator + "aliOpenAtm";
		public static String imagesDir = File.separator + "images";
		public static String audioDir = File.separator + "audio";

		/**
		 * With "/" as the separator this is "/images/avatar".
		 */
		public static String avatarDir = FileConstants.imagesDir+ File.separator + "avatar"; // 头像
		public static String imageDir = FileConstants.imagesDir + File.separator + "img";// 图片
		public static String atmAudioDir = FileConstants.audioDir + File.separator + "atm"; // 声音
		public static String cacheDir = FileConstants.audioDir + File.separator + "cache";// 缓存文件夹
		public static String photoAlbumDir = File.separator + "photoAlbum"; // 相册

		public static void setRootFolder(String rootFolder) {
			// Only rootDir depends on the argument: "foo" gives "/foo", and every other path is
			// rebuilt to its default value.
			FileConstants.rootDir = File.separator + rootFolder;
			FileConstants.imagesDir = File.separator + "images";
			FileConstants.audioDir = File.separator + "audio";
			FileConstants.avatarDir = FileConstants.imagesDir + File.separator + "avatar"; // 头像
			FileConstants.imageDir = FileConstants.imagesDir + File.separator + "img";// 图片
			FileConstants.atmAudioDir = FileConstants.audioDir + File.separator + "atm"; // 声音
			FileConstants.cacheDir = FileConstants.audioDir + File.separator + "cache";// 缓存文件夹
			FileConstants.photoAlbumDir = File.separator + "photoAlbum"; // 相册
		}
	}
}
