/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters; null input
 * gives null.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {
	
	public static String md5(String text) {
		if (text == null) {
			return null;
		}
		String str = null;
		try {
			byte[] buffer = text.getBytes("utf-8");
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(buffer);
			str = toHexString(messageDigest.digest());
		} catch (Exception e) {
			// Any encoding or digest failure surfaces as an unchecked exception rather than a null
			// result.
			throw new RuntimeException("sign error !");
		}
		return str.toLowerCase();
	}
	
	private static String toHexString(byte[] bytes) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			// Pads single-digit bytes, so 0x0A becomes "0a" and every byte takes two characters.
			if (hex.length() == 1) {
				buffer.append("0").append(hex);
			} else {
				buffer.append(hex);
			}
		}
		return buffer.toString().toUpperCase();
	}
}
