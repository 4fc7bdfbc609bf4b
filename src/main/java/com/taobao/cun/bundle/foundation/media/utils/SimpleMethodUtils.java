/*
 * Static null-tolerant helpers: closing any number of streams while ignoring failures, an
 * empty-string check, and an http/https prefix check.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import java.io.Closeable;

/**
 * 常用的简单方法：关闭流、判空、判断是否网址
 */
public final class SimpleMethodUtils {

	/** 依次关闭，忽略 null 与关闭时的异常 */
	public static void closeQuietly(Closeable... closeables) {
		if (closeables == null) {
			return;
		}
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				// Each close is tried on its own, so one failure does not stop the rest from
				// closing.
				try {
					closeable.close();
				} catch (Exception e) {
					// 忽略
				}
			}
		}
	}

	public static void closeStream(Closeable closeable) {
		closeQuietly(closeable);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** http 或 https 网址 */
	public static boolean isUrl(String s) {
		return s != null && (s.startsWith("http://") || s.startsWith("https://"));
	}
}
