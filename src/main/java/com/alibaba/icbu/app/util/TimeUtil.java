/*
 * Formats dates for display, either in the device's default time zone or shifted so that the
 * default zone shows the wall-clock time of a country found through CountryResourceManager.
 * formatTimeForCountry uses getOffsetDifference to build that shift and then hands the shifted
 * date to formatDate.
 */
package com.alibaba.icbu.app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class TimeUtil {

    public static String formatDate(String pattern, Date time) {
    	if(pattern==null || "".equals(pattern) || time==null){
    		return null;
    	}
        // A new SimpleDateFormat is built on each call, so no formatter is shared between threads;
        // it formats in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(time);
    }
	/**
	 *
	 * 将创建时间转换为所在国家时区时间
	 * @param millTime 时间戳
	 * @param pattern 转换格式
	 * @param countryCode 国家代码
	 * @return String 格式化后的日期
	 *
	 */
	public static String formatTimeForCountry(long millTime, String pattern, String countryCode) {
		String createDate = null;
		// Returns null if the time is not positive, the pattern or country code is blank, or no
		// country matches the code.
		if (millTime > 0 && !StringUtil.isBlank(pattern) && !StringUtil.isBlank(countryCode)) {
			CountryResourceManager.CountryResource country = CountryResourceManager.findByCode(countryCode);

			if (country != null) {
				// getAdjustedOffset is in hours and is turned into milliseconds here. For example,
				// with a UTC+8 default zone and an offset of -5.0, the difference is 28,800,000 -
				// (-18,000,000) = 46,800,000 ms, so the time moves back 13 hours and prints as
				// UTC-5 wall time.
				int offsetDifference = getOffsetDifference((int) (country.getAdjustedOffset() * 1000.0 * 3600.0));
				long time = new Date(millTime).getTime() - offsetDifference;
				Date createTime = new Date(time);

				createDate = formatDate(pattern, createTime);
			}
		}
		return createDate;
	}
	public static int getOffsetDifference(int offset) {
		TimeZone tz = TimeZone.getDefault();
		// Uses the raw offset, so daylight saving in the default zone is not counted.
		return tz.getRawOffset() - offset;
	}
}
