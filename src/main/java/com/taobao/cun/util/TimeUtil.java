/*
 * Turns durations and timestamps into display values. toHourMinSec splits milliseconds into capped
 * hour, minute and second fields. formatTimestamp and parseAndFormatDate pick one output pattern
 * for dates that fall today in the default time zone and another for all other dates. No state is
 * kept, and a new SimpleDateFormat is created on every call.
 */
package com.taobao.cun.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * Works in milliseconds. For example, 3725000 becomes 3725 s, which gives 62 min and 5 s, then
	 * 1 h and 2 min, so the result is {1,2,5}. Non-positive input gives zeros, and anything of 100
	 * hours or more gives {99,99,99}.
	 */
	public static int[] toHourMinSec(long duration) {
		int[] time;
		if (duration <= 0) {
			time = new int[] { 0, 0, 0 };
		} else {
			duration = duration / 1000;
			int minute = (int) (duration / 60);
			int sec = (int) (duration - 60 * minute);
			int hour = minute / 60;
			minute = minute - 60 * hour;
			if (hour > 99) {
				hour = 99;
				minute = 99;
				sec = 99;
			}
			time = new int[] { hour, minute, sec };
		}
		return time;
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatTimestamp(Long timestamp) {
		String formatted = "";
		if (timestamp != null && timestamp > 0) {
			Calendar calendar = Calendar.getInstance();
			// Today's fields are read before the same Calendar is moved to the timestamp.
			int nowYear = calendar.get(Calendar.YEAR);
			int nowMonth = calendar.get(Calendar.MONTH);
			int nowday = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.setTimeInMillis(timestamp);
			int sYear = calendar.get(Calendar.YEAR);
			int sMonth = calendar.get(Calendar.MONTH);
			int sday = calendar.get(Calendar.DAY_OF_MONTH);
			Date date = new Date(timestamp);
			DateFormat df;
			if (nowYear == sYear && nowMonth == sMonth && nowday == sday) {
				df = new SimpleDateFormat("");
			} else {
				df = new SimpleDateFormat("");
			}
			formatted = df.format(date);

		}
		return formatted;
	}

	/**
	 * Empty input, or input that fails to parse with the caller's pattern, is returned unchanged.
	 * Dates that are not today come back as yyyy-MM-dd.
	 */
	public static String parseAndFormatDate(String dateStr,String format){
		if (StringUtil.isNotEmpty(dateStr)) {
			DateFormat df = new SimpleDateFormat(format);
			try {
				Date date = df.parse(dateStr);
				if (isToday(date)) {
					return new SimpleDateFormat("").format(date);
				} else {
					return new SimpleDateFormat("yyyy-MM-dd").format(date);
				}
			} catch (ParseException e) {
				Logger.logErrorWithThrowable("TransactionMessageViewHolder", "", e);
			}
		}
		return dateStr;
	}

	private static boolean isToday(Date date){
		Calendar today = Calendar.getInstance();
		Calendar temp = Calendar.getInstance();
		temp.setTime(date);
		// The year check is also needed, because the same day-of-year occurs in every year.
		return (today.get(Calendar.DAY_OF_YEAR) == temp.get(Calendar.DAY_OF_YEAR)
				&& today.get(Calendar.YEAR) == temp.get(Calendar.YEAR));
	}
}
