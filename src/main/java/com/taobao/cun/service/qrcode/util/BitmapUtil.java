/*
 * Scales a bitmap to an exact size, and returns it untouched when the input or the size cannot be
 * used.
 */
package com.taobao.cun.service.qrcode.util;

import android.graphics.Bitmap;

public final class BitmapUtil {
	/** 缩放到指定宽高，原图为空或宽高无效时返回原图 */
	public static Bitmap resizeBitmap(Bitmap src, int width, int height) {
		if (src == null || width <= 0 || height <= 0) {
			return src;
		}
		// The aspect ratio is not kept: 400x200 scaled to 100x100 shrinks the width by 4 and the
		// height by 2.
		return Bitmap.createScaledBitmap(src, width, height, true);
	}
}
