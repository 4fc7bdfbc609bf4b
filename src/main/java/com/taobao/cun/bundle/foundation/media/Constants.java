/*
 * Holds the default upper bound for selected photos, 2000 by 2000.
 */
package com.taobao.cun.bundle.foundation.media;

import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

public final class Constants {
	/**  最大图片尺寸 */
	public static final PhotoSize maxPhotoSize = new PhotoSize(2000, 2000);
}
