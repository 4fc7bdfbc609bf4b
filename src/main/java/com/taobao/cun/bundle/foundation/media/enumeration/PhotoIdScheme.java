package com.taobao.cun.bundle.foundation.media.enumeration;

import android.text.TextUtils;

import java.util.Locale;

public enum PhotoIdScheme {


	FILE(0, "file", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING, GetPhotoResultType.BASE64)),
	FILEN(1, "filen", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING, GetPhotoResultType.BASE64)),
	FILES(2, "files", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING, GetPhotoResultType.BASE64)),
	/**
	 * MEDIA combines only BITMAP and BASE64, unlike every other scheme.
	 */
	MEDIA(3, "media", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.BASE64)),
	HTTP(4, "http", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING, GetPhotoResultType.BASE64)),
	HTTPS(5, "https", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING, GetPhotoResultType.BASE64));

	private final int code;
	private final String scheme;
	private final String prefix;
	private final int mask;

	private PhotoIdScheme(int code, String scheme, int mask){
		this.code = code;
		this.scheme = scheme;
		this.prefix = scheme + "://";
		this.mask = mask;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the scheme
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * Bitwise AND of this scheme's mask with the requested one; a nonzero result means the two
	 * masks share at least one bit.
	 */
	public int matchMask(int mask){
		return this.mask & mask;
	}

	/**
	 * 从简码获取枚举实例
	 *
	 * @return 返回对应的枚举实例
	 */
	public static PhotoIdScheme fromCode(int code){
		for (PhotoIdScheme item : values()) {
			if(item.code == code){
				return item;
			}
		}
		// Codes run 0 to 5; any other value throws.
		throw new IllegalArgumentException(String.format(Locale.getDefault(), "the parameter [%1$d] is illegal!", code));
	}

	/**
	 * 从uri获取枚举实例
	 * @return 返回对应的枚举实例
	 */
	public static PhotoIdScheme fromUri(String uri){
		// TextUtils.isEmpty is true for both null and "", so both throw NullPointerException.
		if(TextUtils.isEmpty(uri)){
			throw new NullPointerException("the parameter uri shouldn't be null!");
		}
		for (PhotoIdScheme item : values()) {
			if(item.hasScheme(uri)){
				return item;
			}
		}
		throw new IllegalArgumentException(String.format("the parameter [%1$s] is illegal!", uri));
	}

	/**
	 * 验证uri的scheme是否对应
	 * @return 返回根据uri和scheme验证的结果
	 */
	private boolean hasScheme(String uri) {
		return uri.toLowerCase(Locale.US).startsWith(prefix);
	}

	/**
	 * 是否为远程（网络）URI
	 */
	public static boolean isRemoteUri(String uri){
		return matchesAny(uri, HTTP, HTTPS);
	}

	/**
	 * 是否为本地文件URI
	 */
	public static boolean isLocalFileUri(String uri){
		return matchesAny(uri, FILE, FILEN, FILES);
	}

	/**
	 * 是否为媒体URI
	 */
	public static boolean isMediaUri(String uri){
		return matchesAny(uri, MEDIA);
	}

	/**
	 * 验证uri的scheme是否作为其中之一
	 * @throws NullPointerException uri为空时
	 */
	public static boolean matchesAny(String uri, PhotoIdScheme... schemes) throws NullPointerException {
		if(TextUtils.isEmpty(uri)){
			throw new NullPointerException("the parameter uri shouldn't be null!");
		}
		for (PhotoIdScheme scheme : schemes) {
			if(scheme.hasScheme(uri)){
				return true;
			}
		}
		// An empty schemes array falls through to false.
		return false;
	}

	/**
	 * 从文件名返回加上当前scheme的URI
	 */
	public String toUri(final String filename){
		return prefix + filename;
	}

	/**
	 * 从URI返回scheme对应的路径
	 */
	public String stripScheme(final String uri){
		if(!hasScheme(uri)){
			throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
		}
		return uri.substring(prefix.length());
	}

}
