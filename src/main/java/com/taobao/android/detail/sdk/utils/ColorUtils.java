/*
 * Converts a hex color string to an Android color int, returning 0 for any input it cannot parse.
 */
package com.taobao.android.detail.sdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * <p>颜色相关的辅助方法.</p><br>
 *
 */
public class ColorUtils {

	/**
	 * 将16进制颜色值字符串转换为整数值.<br>
	 * <br><b>接受的字符串：</b>
	 * <ul>
	 *     <li>#RRGGBB</li>
	 *     <li>#AARRGGBB</li>
	 *     <li>0xRRGGBB</li>
	 *     <li>0xAARRGGBB</li>
	 * </ul>
	 */
	public static int parseColor(String color) {
		int ret = 0;
		if (TextUtils.isEmpty(color))
			return ret;
		
		if (!color.startsWith("#")) {
			// Only a lowercase "0x" prefix is rewritten, so "0xFF0000" becomes "#FF0000", opaque
			// red; "0X..." and color names give 0.
			if (color.startsWith("0x")) {
				color = "#" + color.substring(2);
			} else {
				return ret;
			}
		}
		
		try {
			ret = Color.parseColor(color);
		} catch (Exception e) {
			ret = 0;
		}
		
		return ret;
	}
	
}
