/*
 * Decodes URL-encoded text without throwing. A null input gives null, and an unknown charset or a
 * malformed escape such as a lone "%" gives back the input unchanged.
 */
package android.taobao.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL 编码工具：decode 对无法解码的内容返回原文
 */
public class MyUrlEncoder {

	public static String decode(String s, String enc) {
		if (s == null) {
			return null;
		}
		try {
			return URLDecoder.decode(s, enc);
		} catch (UnsupportedEncodingException e) {
			return s;
		} catch (IllegalArgumentException e) {
			return s;
		}
	}
}
