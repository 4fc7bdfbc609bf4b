/*
 * Static helpers that check a MIME type's shape, tidy an extension, guess a MIME type from an
 * extension and tell jpeg or png photo types apart.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.enumeration.PhotoMimeTypeEnum;

import java.net.URLConnection;
import java.util.Locale;

/**
 * MIME 类型工具
 */
public final class MIMETypeUtils {

	/** 无效的 MIME 类型：空，或不是 "类型/子类型" 的形式 */
	public static boolean isInvalidMimeType(String mimeType) {
		if (TextUtils.isEmpty(mimeType)) {
			return true;
		}
		int slash = mimeType.indexOf('/');
		// For "image/png" the slash is at 5 and the length is 9, so it is valid. "/png" (slash at
		// 0), "image/" (slash last) and "a/b/c" (a second slash) are all invalid.
		return slash <= 0 || slash == mimeType.length() - 1 || mimeType.indexOf('/', slash + 1) != -1;
	}

	/** 去掉首尾空白与开头的点，转小写；空时返回空串 */
	public static String normalizeExtension(String extension) {
		if (extension == null) {
			return "";
		}
		String result = extension.trim();
		// Strips every leading dot, so " ..JPG " becomes "jpg".
		while (result.startsWith(".")) {
			result = result.substring(1);
		}
		// Locale.US avoids locale-specific case rules such as the Turkish dotless i.
		return result.toLowerCase(Locale.US);
	}

	/** 由带点的扩展名（如 ".pdf"）得到 MIME 类型，未知时返回 null */
	public static String getMimeTypeFromExtension(String extension) {
		if (TextUtils.isEmpty(extension)) {
			return null;
		}
		// The extension is appended to a file name, so ".pdf" becomes "file.pdf" for the
		// name-based guess.
		return URLConnection.guessContentTypeFromName("file" + extension.toLowerCase(Locale.US));
	}

	/** 是否为可作为照片处理的类型（jpeg、png） */
	public static boolean isPhotoMimeType(String mimeType) {
		if (TextUtils.isEmpty(mimeType)) {
			return false;
		}
		for (String photoType : PhotoMimeTypeEnum.getMimeTypes()) {
			if (photoType.equalsIgnoreCase(mimeType)) {
				return true;
			}
		}
		return false;
	}
}
