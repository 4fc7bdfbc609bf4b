/*
 * Keeps daily counters of image cache reads and writes in static fields, mirrors them into the
 * default SharedPreferences so they survive restarts, and passes them to TBS.Ext.commitEvent when
 * the day of year changes. init must run first, because it loads the saved counters and creates
 * the shared editor that readStatistic and writeStatistics write through. Each recorder first
 * checks the day, letting statistic report and zero the previous day's totals, then counts its
 * call and saves its own counters on every tenth call. The public methods are synchronized on the
 * class, so counter and editor updates happen one caller at a time.
 */
package com.taobao.tao.imagepool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.taobao.statistic.TBS;

import java.util.Calendar;

@SuppressLint("NewApi")
public class ImageNewCacheStatistics {
    private static final String CACHESTATISTICS_READ_SIZE = "imagePool.READ_SIZE";
    private static final String CACHESTATISTICS_WRITE_SIZE = "imagePool.WRITE_SIZE";
    private static final String CACHESTATISTICS_WRITE_COST = "imagePool.WRITE_COST";
    private static final String CACHESTATISTICS__WRITE_TOTALTIMES = "imagePool.WRITE_TOTAL_TIME";
    private static final String CACHESTATISTICS_STATDATE = "imagePool.STAT_DATE";
    private static final String CACHESTATISTICS_HITTEDTIMES = "imagePool.HITTED_TIME";;
    private static final String CACHESTATISTICS_READ_COST = "imagePool.READ_COST";
    private static final String CACHESTATISTICS_READ_TOTALTIMES = "imagePool.READ_TOTAL_TIME";
    private static SharedPreferences newCacheStatistics;

    /**
     * One editor, created in init, is reused for every save rather than calling edit() each time.
     */
    private static SharedPreferences.Editor sEditor;
    private static int sHittedTimes;
    private static long sReadTimeCostSum;
    private static int sReadTotalTimes;
    private static long sReadTotalSize;
    private static long sWriteTimeCostSum;
    private static int sWriteTotalTimes;
    private static long sWriteTotalSize;
    /**
     * Day of year (1 to 366) that the in-memory counters belong to, compared against today by both
     * recorders.
     */
    private static int sStatisticsDate;



    public static synchronized void init(Context context){
        newCacheStatistics = PreferenceManager.getDefaultSharedPreferences(context);
        if(newCacheStatistics != null){
            sEditor = newCacheStatistics.edit();
            sReadTotalTimes = newCacheStatistics.getInt(CACHESTATISTICS_READ_TOTALTIMES, 0);
            sHittedTimes = newCacheStatistics.getInt(CACHESTATISTICS_HITTEDTIMES, 0);
            sReadTimeCostSum = newCacheStatistics.getLong(CACHESTATISTICS_READ_COST, 0);
            sReadTotalSize = newCacheStatistics.getLong(CACHESTATISTICS_READ_SIZE, 0);
            sWriteTotalTimes = newCacheStatistics.getInt(CACHESTATISTICS__WRITE_TOTALTIMES, 0);
            sWriteTotalSize = newCacheStatistics.getLong(CACHESTATISTICS_WRITE_SIZE, 0);
            sWriteTimeCostSum = newCacheStatistics.getLong(CACHESTATISTICS_WRITE_COST, 0);
            // Defaulting to today means a first run starts a fresh period instead of reporting
            // right away.
            sStatisticsDate = newCacheStatistics.getInt(CACHESTATISTICS_STATDATE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        }

    }
    /**
     * Every call raises the read count, but readTime and size are added only for hits. For
     * example, 10 reads with 7 hits leave 10 reads, 7 hits, and the time and size of those 7 only.
     */
    public static synchronized void readStatistic(boolean hited, long readTime, long size) {
        // Only the day of year is compared, so any change of calendar day sends the old totals
        // before this read is counted into the new day.
        if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != sStatisticsDate ){
            statistic();
        }
        sReadTotalTimes++;
        if (hited) {
            sHittedTimes++;
            sReadTimeCostSum += readTime;
            sReadTotalSize += size;
        }

        // Saves only on every tenth read, so reads since the last save are held only in memory
        // until then.
        if (sReadTotalTimes % 10 == 0) {
            sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
            sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
            sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
            sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);
            // apply() writes asynchronously and exists from Gingerbread on; older platforms fall
            // back to the synchronous commit().
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                sEditor.apply();
            } else {
                sEditor.commit();
            }
        }

    }

    public static synchronized void writeStatistics(long writeTime, long size) {
        if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != sStatisticsDate ){
            statistic();
        }
        sWriteTotalTimes++;
        sWriteTimeCostSum += writeTime;
        sWriteTotalSize+=size;
        // Write counters are saved separately from read counters, on every tenth write.
        if (sWriteTotalTimes % 10 == 0) {
             sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
            sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
            sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                sEditor.apply();
            } else {
                sEditor.commit();
            }
        }

    }
    
    // Reports the collected counters, then resets them for the new day.
    private static void statistic(){
        // Order matters to the receiver: read count, read cost, read size, then write count, write
        // cost, write size. The hit count is sent on its own as a separate argument.
        String[] values = new String[]{Integer.toString(sReadTotalTimes), Long.toString(sReadTimeCostSum), Long.toString(sReadTotalSize),
                                Integer.toString(sWriteTotalTimes), Long.toString(sWriteTimeCostSum), Long.toString(sWriteTotalSize)};
        TBS.Ext.commitEvent(65132, "newCache", Integer.toString(sHittedTimes),null, values);
        // Setting today's date before saving means later calls today skip the report until the day
        // changes again.
        sStatisticsDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        sHittedTimes = 0;
        sReadTimeCostSum = 0;
        sReadTotalTimes = 0;
        sReadTotalSize = 0;
        sWriteTimeCostSum = 0;
        sWriteTotalSize = 0;
        sWriteTotalTimes = 0;
        // Persists the zeroed counters together with the new date, so a restart later today
        // reloads the reset values rather than yesterday's totals.
        if (newCacheStatistics != null) {
            sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
            sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
            sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
            sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);
            sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
            sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
            sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);
            sEditor.putInt(CACHESTATISTICS_STATDATE, sStatisticsDate);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                sEditor.apply();
            } else {
                sEditor.commit();
            }
        }
    }
}
