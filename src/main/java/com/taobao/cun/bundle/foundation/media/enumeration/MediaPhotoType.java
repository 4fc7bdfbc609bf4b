/*
 * Kinds of photo handled for upload: original, required, and optional.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

public enum MediaPhotoType {
	
	ORIGINAL, // 原始图片
    REQUIRED, // 必需，无此图片，无法正常上传
    NEN_REQUIRED; // 非必需，无此图片，依然能成功上传原始图片

}
