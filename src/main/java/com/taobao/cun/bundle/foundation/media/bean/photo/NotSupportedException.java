/*
 * Unchecked, so callers need not declare it; it carries no message.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

/**
 * 照片ID不支持所请求的操作（如媒体库照片没有文件ID）
 */
public class NotSupportedException extends RuntimeException {
	public NotSupportedException() {
		super();
	}
}
