/*
 * Holds one static debug flag, shared across the process and written only by setDebug.
 */
package com.taobao.cun.bundle.foundation.media.phenix;

/**
 * 图片磁盘缓存的提供者，保存调试开关
 */
public class CunDiskCacheSupplier {
	private static boolean debug;

	public static void setDebug(boolean debug) {
		CunDiskCacheSupplier.debug = debug;
	}
}
