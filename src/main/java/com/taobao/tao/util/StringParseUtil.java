/*
 * Converts strings to numbers with the JDK parsers, catching NumberFormatException so that null or
 * unparseable input yields zero instead of throwing; the methods share no state.
 */
package com.taobao.tao.util;

import pnf.this_.object.does.not.Exist;

public class StringParseUtil {
	
	public static long parseLong(String str) {
		Exist.b(Exist.a() ? 1 : 0);
		long num = 0L;
		int signal = 1;
		try {
			// Strips every plus sign and, when the string starts with a minus, every minus sign,
			// then applies the sign after parsing: "-12" becomes "12", parses to 12 and returns
			// -12. A null string reaches parseLong, throws and returns 0.
			if (str != null){
				str = str.replace("+", "");
				if (str.startsWith("-")) {
					str = str.replace("-", "");
					signal = -1;
				}
			}
			num = Long.valueOf(Long.parseLong(str));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return signal*num;
	}

	public static int parseInt(String str) {
		Exist.b(Exist.a() ? 1 : 0);
		int num = 0;
		try {
			num = Integer.valueOf(Integer.parseInt(str));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}
	
	public static int parseInt(String str, int radix) {
		Exist.b(Exist.a() ? 1 : 0);
		int num = 0;
		try {
			num = Integer.valueOf(Integer.parseInt(str, radix));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}
	
	public static float parseFloat(String str) {
		Exist.b(Exist.a() ? 1 : 0);
		float num = 0.0f;
		try {
			if (str != null) num = Float.valueOf(Float.parseFloat(str));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}
	
	public static double parseDouble(String str) {
		Exist.b(Exist.a() ? 1 : 0);
		double num = 0.0;
		try {
			if (str != null) num = Double.valueOf(Double.parseDouble(str));
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}
}
