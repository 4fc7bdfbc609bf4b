/*
 * Static helpers for image URLs, string-to-number parsing and signing, each delegating to
 * ImageUrlHelper or TaoSdkHelper, plus an emptiness test.
 */
package android.taobao.common;

import android.taobao.util.ImageUrlHelper;
import android.taobao.util.TaoSdkHelper;

import java.util.TreeMap;

public class TaoToolBox {

    private TaoToolBox(){}
	
	public static Boolean isEmpty(String input) {
		// Returns a boxed Boolean; only null and the empty string count as empty, so whitespace is
		// not.
		if(input == null || "".equals(input)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 用户拼接有效图片地址
	 */
	public static String picUrlProcess(String strUrl , int nCeilSize) {
		return ImageUrlHelper.picUrlProcess(strUrl, nCeilSize);
	}
	
	public static int getStringOnNum(String sValue, String patternParam, int nDefaultValue) {
		return TaoSdkHelper.getStringOnNum(sValue, patternParam, nDefaultValue);
	}
	
	/**
	 * Takes a TreeMap, so parameters arrive sorted by key.
	 */
	public static String sign(TreeMap<String, String> tmKeyValue, String key) {
		return TaoSdkHelper.sign(tmKeyValue, key);
	}
	
	public static ImageUrlHelper.ImageUrlInfo parseImageUrl(String imageUrl) {
		return ImageUrlHelper.parseImageUrl(imageUrl);
	}

	public static String fullURL(ImageUrlHelper.ImageUrlInfo imageUrlInfo) {
		return ImageUrlHelper.fullURL(imageUrlInfo);
	}
}
