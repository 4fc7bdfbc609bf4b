/*
 * Keeps running counts, summed costs and summed sizes of image-cache reads and writes in static
 * fields. init loads them from a private SharedPreferences file, and they are saved again on every
 * tenth read or tenth write. init must run before readStatistic or writeStatistics, because both
 * write through sEditor, which only init creates. When the current day of year differs from the
 * stored period date, statistic() sends the totals through TBS.Ext.commitEvent, zeroes every
 * counter and saves the zeros along with the new date.
 */
package com.taobao.tao.imagepool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.taobao.statistic.TBS;

import java.util.Calendar;

@SuppressLint("NewApi")
public class ImageCacheStatistics {

	private static SharedPreferences statisticsCache;
	/**
	 * Created once in init and reused for every later put, apply and commit.
	 */
	private static SharedPreferences.Editor sEditor;

	// <<<<<<<<<<<<<<读统计>>>>>>>>>>>>>>
	private static int sReadTotalTimes;
	/**
	 * Cost and size are added only on hits, so dividing them by sHittedTimes rather than
	 * sReadTotalTimes gives per-hit averages.
	 */
	private static long sReadTimeCostSum;
	private static long sReadTotalSize;
	private static int sHittedTimes;

	// <<<<<<<<<<<<<<写统计>>>>>>>>>>>>>>
	private static int sWriteTotalTimes;
	private static long sWriteTotalSize;
	private static long sWriteTimeCostSum;

	/**
	 * Holds only the day of year of the current period, not the year.
	 */
	private static int sStatisticsDate;
	
	/**
	 * Cached by ensureCalendar so each read does not allocate a new Calendar.
	 */
	private static Calendar sCalendar;
	private static final String CACHESTATISTICS_STATDATE = "STAT_DATE";
	private static final String CACHESTATISTICS__WRITE_TOTALTIMES = "WRITE_TOTAL_TIME";
	private static final String CACHESTATISTICS_WRITE_SIZE = "WRITE_SIZE";
	private static final String CACHESTATISTICS_WRITE_COST = "WRITE_COST";
	private static final String CACHESTATISTICS_HITTEDTIMES = "HITTED_TIME";
	private static final String CACHESTATISTICS_READ_SIZE = "READ_SIZE";
	private static final String CACHESTATISTICS_READ_COST = "READ_COST";
	private static final String CACHESTATISTICS_READ_TOTALTIMES = "READ_TOTAL_TIME";

	public static synchronized void init(Context context) {
		statisticsCache = context.getSharedPreferences("image_cache_statistics", Context.MODE_PRIVATE);
		if (statisticsCache != null) {
			sEditor = statisticsCache.edit();
			sReadTotalTimes = statisticsCache.getInt(CACHESTATISTICS_READ_TOTALTIMES, 0);
			sHittedTimes = statisticsCache.getInt(CACHESTATISTICS_HITTEDTIMES, 0);
			sReadTimeCostSum = statisticsCache.getLong(CACHESTATISTICS_READ_COST, 0);
			sReadTotalSize = statisticsCache.getLong(CACHESTATISTICS_READ_SIZE, 0);
			sWriteTotalTimes = statisticsCache.getInt(CACHESTATISTICS__WRITE_TOTALTIMES, 0);
			sWriteTotalSize = statisticsCache.getLong(CACHESTATISTICS_WRITE_SIZE, 0);
			sWriteTimeCostSum = statisticsCache.getLong(CACHESTATISTICS_WRITE_COST, 0);

			try {
				// A fresh preferences file defaults to today, so the first call starts a period
				// instead of reporting empty totals at once.
				sStatisticsDate = statisticsCache.getInt(CACHESTATISTICS_STATDATE, Calendar.getInstance().get(
						Calendar.DAY_OF_YEAR));
			} catch (NumberFormatException e) {
			}
		}
	}
	
	private static Calendar ensureCalendar(){
		if(sCalendar == null){
			sCalendar = Calendar.getInstance();
		}
		// The cached instance keeps whatever time it last held, so it is reset to now before each
		// day comparison.
		sCalendar.setTimeInMillis(System.currentTimeMillis());
		return sCalendar;
	}

	/**
	 * 统计读取
	 * 
	 * @param hitted
	 *            : 命中
	 * @param costTime
	 *            ：读取命中花费时间
	 * @param size
	 *            ：命中图片的大小
	 */
	public static synchronized void readStatistic(boolean hitted, long costTime, long size) {
		try {
			// A day change flushes and zeroes the totals before this read is counted, so the read
			// belongs to the new period.
			if (ensureCalendar().get(Calendar.DAY_OF_YEAR) != sStatisticsDate) {
				statistic();
			}
		} catch (NumberFormatException e) {
			return;
		}
		sReadTotalTimes++;
		
		if (hitted) {
			sHittedTimes++;
			sReadTimeCostSum += costTime;
			sReadTotalSize += size;
		}

		// Counters stay in memory between saves. For example, reads 1 to 9 are only held in the
		// fields, and read 10 writes all four read values; anything counted since the last save is
		// lost if the process dies.
		if (sReadTotalTimes % 10 == 0) {
			sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
			sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
			sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);

			// apply() writes to disk asynchronously on API 9 and later; older platforms fall back
			// to the blocking commit().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				sEditor.apply();
			} else {
				sEditor.commit();
			}
		}

	}

	/**
	 * 写操作统计
	 * 
	 * @param costTime
	 *            ：花费的时间
	 * @param size
	 *            ：大小
	 */
	public static synchronized void writeStatistics(long costTime, long size) {
		try {
			// Same day check as for reads, but it builds a new Calendar instead of using the
			// cached one.
			if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != sStatisticsDate) {
				statistic();
			}
		} catch (NumberFormatException e) {
			return;
		}
	
		sWriteTotalTimes++;
		sWriteTimeCostSum += costTime;
		sWriteTotalSize += size;

		if (sWriteTotalTimes % 10 == 0) {
			sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
			sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				sEditor.apply();
			} else {
				sEditor.commit();
			}
		}
	}

	private static void statistic() {
		String[] args = new String[6];
		args[0] = "cr=" + sReadTotalTimes;
		args[1] = "rt=" + sReadTimeCostSum;
		args[2] = "rs=" + sReadTotalSize;
		args[3] = "wt=" + sWriteTimeCostSum;
		args[4] = "ws=" + sWriteTotalSize;
		args[5] = "wc=" + sWriteTotalTimes;

		TBS.Ext.commitEvent(65132, null, Integer.toString(sHittedTimes), null, args);
        
		// The new date is taken after reporting and is saved together with the zeroed counters, so
		// the next init does not report the same period again.
		sStatisticsDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		sHittedTimes = 0;
		sReadTimeCostSum = 0;
		sReadTotalTimes = 0;
		sReadTotalSize = 0;
		sWriteTimeCostSum = 0;
		sWriteTotalSize = 0;
		sWriteTotalTimes = 0;

		if (statisticsCache != null) {
			sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
			sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
			sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);

			sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
			sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);

			sEditor.putInt(CACHESTATISTICS_STATDATE, sStatisticsDate);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				sEditor.apply();
			} else {
				sEditor.commit();
			}
		}

	}

}
