/*
 * Builds photo URIs: two helpers append query parameters to an http or https URI, and a third asks
 * a SystemMediaImageKind to build a media URI from a numeric id. Both appending helpers follow the
 * same steps. They reject empty input, require a remote scheme through ExPhenixSchemeType, then
 * add the parameters after '?' or '&'. No state is kept between calls.
 */
package com.taobao.cun.bundle.foundation.media;

import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.enumeration.SystemMediaImageKind;

public final class Assist {
	/**
	 * 按照规则构建uri
	 * 
	 * @param originalUri
	 *            原始的uri
	 * @param customKey
	 *            自定义key
	 */
	public static String appendCustomKey(final String originalUri,
			final String customKey) {
		if (TextUtils.isEmpty(originalUri) || TextUtils.isEmpty(customKey))
			throw new NullPointerException("the parameter shouldn't be null!");
		if (!ExPhenixSchemeType.isRemote(originalUri))
			throw new IllegalArgumentException(String.format(
					"URI [%1$s] must belong to scheme [%2$s] or [%3$s]",
					originalUri, ExPhenixSchemeType.HTTP.getScheme(),
					ExPhenixSchemeType.HTTPS.getScheme()));
		final StringBuilder sb = new StringBuilder(originalUri);
		if (sb.indexOf("?") == -1) {
			sb.append('?');
		} else {
			sb.append('&');
		}
		sb.append("customkey").append('=').append(customKey);
		return sb.toString();
	}

	/**
	 * 按照规则构建uri
	 * 
	 * @param originalUri
	 *            原始的uri
	 * @param fileIdType
	 *            文件类型
	 * @param customKey
	 *            自定义key
	 */
	public static String appendCustomKeyAndFileType(final String originalUri, FileIdType fileIdType,
			final String customKey) {
		if (TextUtils.isEmpty(originalUri) || TextUtils.isEmpty(customKey))
			throw new NullPointerException("the parameter shouldn't be null!");
		if (!ExPhenixSchemeType.isRemote(originalUri))
			throw new IllegalArgumentException(String.format(
					"URI [%1$s] must belong to scheme [%2$s] or [%3$s]",
					originalUri, ExPhenixSchemeType.HTTP.getScheme(),
					ExPhenixSchemeType.HTTPS.getScheme()));
		final StringBuilder sb = new StringBuilder(originalUri);
		if (sb.indexOf("?") == -1) {
			sb.append('?');
		} else {
			sb.append('&');
		}
		sb.append("customkey").append('=').append(customKey);
		// fileIdType must be non-null here because its code is read. The result ends with
		// "customkey=k1&fileidtype=" followed by that code.
		sb.append('&').append("fileidtype")
				.append('=').append(fileIdType.getCode());

		return sb.toString();
	}
	
	/**
	 *           get img or thumb uri
	 * @param imageKind  image kind
	 * @param photoId  media id
	 */
	public static String getImageKindValue(final SystemMediaImageKind imageKind,long photoId) {
		 return imageKind.buildMediaUri(photoId);
	   }
}
