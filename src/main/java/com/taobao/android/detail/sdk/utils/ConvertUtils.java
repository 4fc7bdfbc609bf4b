/*
 * Small string conversions: a numeric test and a date reformat.
 */
package com.taobao.android.detail.sdk.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConvertUtils {

	/**
	 * Accepts whatever Double.parseDouble does, including "1e3" and "NaN"; a null argument throws
	 * NullPointerException, which is not caught.
	 */
	public static boolean isNumeric(String string){
		try {
			Double.parseDouble(string);
		    return true;
		} catch(NumberFormatException e){
			return false;
		}
	}

	public static String formatToMonthDay(String dateString) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		// Parsing with a ParsePosition returns null instead of throwing, and text after the
		// minutes is ignored. Null or unparseable input is returned unchanged; otherwise only
		// month and day remain, as "MM.dd".
		Date pre = dateString == null ? null : format.parse(dateString, new ParsePosition(0));
		if (pre == null) {
			return dateString;
		}
		
		SimpleDateFormat format2 = new SimpleDateFormat("MM.dd", Locale.getDefault());
		String formatted = format2.format(pre);
		
		return formatted;
	}
}
