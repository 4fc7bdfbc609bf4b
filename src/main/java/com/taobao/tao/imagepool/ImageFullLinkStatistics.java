/*
 * Tracks per-URL timings of one image load through cache lookup, network request, download and
 * decode, and reports each finished load to AppMonitor. Records live in a static map keyed by URL:
 * statisticStartCacheTime creates one, and each later stage looks it up by the same key and
 * measures its duration from the previous stage's timestamp. The calls are therefore expected in
 * order: start cache, end cache, end request, end download, decode. A download with a nonzero
 * error code is uploaded at once; otherwise statisticDecode uploads the record, looking it up
 * under url + "END_IMAGE_URL". uploadRecord skips inconsistent records but removes every record it
 * is given; cancleStatistic and clearStatistic discard records without reporting.
 */
package com.taobao.tao.imagepool;

import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;

public class ImageFullLinkStatistics {

    public static final String MONITOR_POINT = "ImageFlow";
    public static final String EXCEPTION_POINT = "ImageExceptions";
    public static final String MODULE_NAME = "ImagePool";
    /**
     * Upper bound, 30000, of every time measure range in registerAppMonitor; the total-time
     * measure gets twice this.
     */
    public static final double TIME_MEASURE_MAX_VALUE = 1000 * 30;
	private static final String TAG = ImageFullLinkStatistics.class.getSimpleName();
           
    
	
    /**
     * 维度：域名
     */
    public static final String DOMAIN_DIMEN = "domain";

    /**
     * 维度：图片格式
     */
    public static final String FORMAT_DIMEN = "format";
    
    
    /**
     * 维度：错误码（正常时用 0表示）
     */
    public static final String ERROR_DIMEN = "error";

    /**
     * 维度：图片来源
     */
    public static final String DATA_FROM_DIMEN = "dataFrom";
    
    /**
     * 维度：业务类型
     */
    public static final String BIZNAME_DIMEN = "bizName";

    /**
     * 衡量值：尺寸
     */
    public static final String SIZE_MEASURE = "size";

    /**
     * 衡量值：网络速度
     */
    public static final String SPEED_MEASURE = "speed";

    /**
     * 衡量值：从init到connect完成的耗时
     */
    public static final String CONNECT_MEASURE = "connect";

    /**
     * 衡量值：decode耗时
     */
    public static final String DECODE_MEASURE = "decode";
    
    /**
     * 衡量值：缩放耗时
     */
    public static final String SCALE_COST_MEASURE = "scaleTime";

    /**
     * 衡量值：从init到读cache完成的耗时
     */
    public static final String CACHE_LOOKUP_MEASURE = "cacheLookup";

    /**
     * 衡量值： 进入cacheService到请求分发的耗时
     */
    public static final String CACHE_DISPATCH_MEASURE = "cacheDispatch";

    /**
     * 衡量值： 请求分发到驱动返回接口的耗时
     */
    public static final String NET_DISPATCH_MEASURE = "netDispatch";

    /**
     * 衡量值：从init 到 decode 完成的耗时
     */
    public static final String TOTAL_TIME_MEASURE = "totalTime";

    /**
     * Read and changed only inside synchronized static methods, or in uploadRecord, which only
     * those methods call.
     */
    private static Map<String, StatisticRecord > mRecordsMap;
    
    
    /**
     * Set by registerAppMonitor; uploadRecord checks it and registers first if it is still false.
     */
    private static boolean gInited = false;
    
    
    static{
    	mRecordsMap = new HashMap<String, ImageFullLinkStatistics.StatisticRecord>();
    }
    /**
     * Each timestamp is whatever value the caller passes, and each duration is that value minus
     * the timestamp of the stage before.
     */
    static class StatisticRecord {
    	public String url;
    	public String bizName;
    	public int errorCode;          // 期望值为0
    	
    	
    	public long startCacheTime;    // Cache开始时间
    	public long endCacheTime;      // Cache结束时间
    	public long cacheTime;
    		
    	public long requestTime;       // requestTime = endRequestTime - endCacheTime
    	public long endRequestTime;    // Connect 结束时间
    	
    	public long downloadTime;      // downloadTime = 下载结束时间 - endRequestTime
    	public long decodeTime;    // decode耗时
    	
    	public int imageSize;          // 图片数据大小
    	public long speed;             // 下载速度
    			
    	public StatisticRecord(String url){
    		this.url = url;
    	}
    	
    	
    	/**
    	 * True when a duration was computed although the timestamp it depends on was never set, or
    	 * when a load with no error has no download time. For example, calling statisticEndRequest
    	 * without statisticEndCacheTime leaves endCacheTime at 0, so requestTime equals the raw
    	 * timestamp and is positive.
    	 */
    	public boolean isInconsistent () {
    		 return   cacheTime > 0 && startCacheTime <= 0
    				|| requestTime > 0 && endCacheTime <= 0 
    				|| downloadTime > 0 && endRequestTime <= 0
    				|| (errorCode == 0 && downloadTime == 0);  
    	}
    }
    
    public synchronized static void statisticStartCacheTime(String url, long startCacheTime){
    	if(url == null){
    		return;
    	}

    	// A key that is empty after the copy ends the call without creating a record.
    	final String key = new StringBuilder(url).toString();
    	if(key == null || key.length() == 0){
    		return;
    	}
    	// A repeated start for the same URL reuses its record and overwrites only startCacheTime,
    	// keeping any later-stage fields.
    	StatisticRecord record = mRecordsMap.get(key);
    	if(record == null){
    		record = new StatisticRecord(key);
    		mRecordsMap.put(key, record);
    	}
    	record.startCacheTime = startCacheTime;
    	record.url = key;
		TaoLog.Logd(TAG, "StartCacheTime : record.startCacheTime : " + record.startCacheTime + "  url : " + key);
    	
    }
    
    public synchronized static void statisticEndCacheTime(ImageGroup group, String url, long endCacheTime){
    	if(url == null || url.length() == 0){
    		return;
    	}
    	StatisticRecord record = mRecordsMap.get(url);
    	if(record != null){
    		if (group != null)
    			record.bizName = group.getGroupName();
    		// For example, a start of 1000 and an end of 1040 give cacheTime 40.
    		record.cacheTime = endCacheTime - record.startCacheTime;
    		record.endCacheTime = endCacheTime;
    		TaoLog.Logd(TAG, "CacheTime :  record.cacheTime : " + record.cacheTime + "  url : " + url);
    	} 
    }
    
    public synchronized static void statisticEndRequest(String url, long endRequestTime) {
    	if(url == null || url.length() == 0){
    		return;
    	}
    	
    	StatisticRecord record = mRecordsMap.get(url);
    	if(record != null){
    		// Measured from the end of the cache lookup; if that was never recorded, endCacheTime
    		// is 0 and isInconsistent rejects the record.
    		record.requestTime = endRequestTime - record.endCacheTime;
    		record.endRequestTime = endRequestTime;
    		TaoLog.Logd(TAG, "Request :  record.requestTime : " + record.requestTime + "  url : " + url);
    	} 
    }

    public synchronized static void statisticEndDownload(String url, int errorCode, long downloadTime){
    	if(url == null || url.length() == 0){
    		return;
    	}
    	
    	StatisticRecord record = mRecordsMap.get(url);
    	if(record != null){
    		record.errorCode = errorCode;
    		// Failed loads are reported immediately; uploadRecord then sends only the cache and
    		// dispatch times for them.
    		if (errorCode != 0) {
    			uploadRecord(record);
    		} else {
    			// For example, endRequestTime 1160 and a download end of 1460 give downloadTime
    			// 300.
    			record.downloadTime = downloadTime - record.endRequestTime;
    			TaoLog.Logd(TAG, "Download :  record.downloadTime : " + record.downloadTime + "  url : " + url);
    		}
    	}
    } 
    
    public synchronized static void statisticDecode(String url, long decodeTime, int imageSize){
    	if(url == null || url.length() == 0){
    		return;
    	}
    	// Only records whose start call used a URL carrying this suffix can be found here.
    	final String key = url + "END_IMAGE_URL";
    	StatisticRecord record = mRecordsMap.get(key);
    	if(record == null){
    		TaoLog.Logw(TAG, "mRecordsMaps doesn't has the : " + key);
    		return;
    	}
    	
    	record.decodeTime= decodeTime;
    	record.imageSize = imageSize;
    	// uploadRecord removes the record from the map, but the local reference still serves the
    	// log line below.
    	uploadRecord(record);
    	TaoLog.Logd(TAG, "Decode :  record.decodeTime : " + record.decodeTime + "  url : " + key);
    }
    
    public synchronized static void cancleStatistic(final String url){
    	if(url == null || url.length() == 0){
    		return;
    	}
    	
		// Drops the record without reporting anything.
		if (mRecordsMap.containsKey(url)) {
			mRecordsMap.remove(url);
			TaoLog.Logi(TAG, "cancleStatistic : " + url);
		}
    }
    
    public synchronized static void clearStatistic(){
    	mRecordsMap.clear();
    }
    
    /**
     * Registers the four dimensions and seven measures under module ImagePool and point ImageFlow.
     * Time measures are limited to 0 to 30000 and total time to 0 to 60000; size and speed get no
     * range here.
     */
    public static void registerAppMonitor(){
    	
		DimensionSet dimensionSet = DimensionSet.create();
		
		dimensionSet.addDimension(ImageFullLinkStatistics.DOMAIN_DIMEN);

		dimensionSet.addDimension(ImageFullLinkStatistics.ERROR_DIMEN);
		
		dimensionSet.addDimension(ImageFullLinkStatistics.BIZNAME_DIMEN);
		
		dimensionSet.addDimension(ImageFullLinkStatistics.FORMAT_DIMEN);
		
		MeasureSet measureSet = MeasureSet.create();
		
		Measure cacheLookupMeasure = new Measure(ImageFullLinkStatistics.CACHE_LOOKUP_MEASURE, 0.0);
		Measure netDispatchMeasure = new Measure(ImageFullLinkStatistics.NET_DISPATCH_MEASURE, 0.0);
		Measure connectMeasure = new Measure(ImageFullLinkStatistics.CONNECT_MEASURE, 0.0);
		Measure decodeMeasure = new Measure(ImageFullLinkStatistics.DECODE_MEASURE, 0.0);
		Measure totalTimeMeasure = new Measure(ImageFullLinkStatistics.TOTAL_TIME_MEASURE, 0.0);
		cacheLookupMeasure.setRange(0.0, ImageFullLinkStatistics.TIME_MEASURE_MAX_VALUE);
		netDispatchMeasure.setRange(0.0, ImageFullLinkStatistics.TIME_MEASURE_MAX_VALUE);
		connectMeasure.setRange(0.0, ImageFullLinkStatistics.TIME_MEASURE_MAX_VALUE);
		decodeMeasure.setRange(0.0, ImageFullLinkStatistics.TIME_MEASURE_MAX_VALUE);
		totalTimeMeasure.setRange(0.0, ImageFullLinkStatistics.TIME_MEASURE_MAX_VALUE * 2);
		
		measureSet.addMeasure(cacheLookupMeasure);
		measureSet.addMeasure(netDispatchMeasure);
		measureSet.addMeasure(connectMeasure);
		measureSet.addMeasure(decodeMeasure);
		measureSet.addMeasure(new Measure(ImageFullLinkStatistics.SIZE_MEASURE, 0.0));
		measureSet.addMeasure(new Measure(ImageFullLinkStatistics.SPEED_MEASURE, 0.0));
		measureSet.addMeasure(totalTimeMeasure);

		//注册监控点，必须调用
		AppMonitor.register(ImageFullLinkStatistics.MODULE_NAME, ImageFullLinkStatistics.MONITOR_POINT, measureSet, dimensionSet);
		
		gInited = true;
    }
    
    private static void uploadRecord(final StatisticRecord record ){
    	if (record != null) {
    		if (!record.isInconsistent()) {
    			// Registration happens lazily on the first upload if no caller has registered yet.
    			if (gInited == false) {
    				registerAppMonitor();
    			}
    			
    			final DimensionValueSet dimensionValueSet = DimensionValueSet.create();
    			final MeasureValueSet measureValueSet = MeasureValueSet.create();
    			
    			dimensionValueSet.setValue(DOMAIN_DIMEN, getHostFromUrl(record.url));
    			dimensionValueSet.setValue(ERROR_DIMEN, Integer.toString(record.errorCode));
    			dimensionValueSet.setValue(BIZNAME_DIMEN, record.bizName == null? "" : record.bizName);
    			dimensionValueSet.setValue(FORMAT_DIMEN, getFormatFromUrl(record.url));
    			
    			measureValueSet.setValue(CACHE_LOOKUP_MEASURE, record.cacheTime);
    			measureValueSet.setValue(NET_DISPATCH_MEASURE, record.requestTime);
    			// Only successful loads carry connect, decode, total, speed and size values;
    			// failures send cache lookup and net dispatch only.
    			if (record.errorCode == 0) {
    				measureValueSet.setValue(CONNECT_MEASURE, record.downloadTime);
					measureValueSet.setValue(DECODE_MEASURE, record.decodeTime);
					// For example, a cache time of 40, a request time of 120, a download time of
					// 300 and a decode time of 25 give a total of 485.
					measureValueSet.setValue(TOTAL_TIME_MEASURE, record.cacheTime + record.requestTime + record.downloadTime + record.decodeTime);
					
					if (record.downloadTime > 0) {
						// Integer division: an imageSize of 30000 over a downloadTime of 300 gives
						// a speed of 100. The positive check avoids dividing by zero.
						record.speed = record.imageSize / record.downloadTime;
					}
					measureValueSet.setValue(SPEED_MEASURE, record.speed);
					measureValueSet.setValue(SIZE_MEASURE, record.imageSize);
    			}
				AppMonitor.Stat.commit(ImageFullLinkStatistics.MODULE_NAME, ImageFullLinkStatistics.MONITOR_POINT, dimensionValueSet, measureValueSet);
    		}
    		
    		// Removed whether or not it was reported, so an inconsistent record cannot linger in
    		// the map.
    		mRecordsMap.remove(record.url);
    	}
    }
    
    /**
     * Returns the text after the last '.', or an empty string when there is no dot, the dot is the
     * final character, or the suffix is longer than five characters; for example, "a/b.webp"
     * yields "webp".
     */
    public static String getFormatFromUrl(final String url){
    	String fmt = "";
    	if(TextUtils.isEmpty(url)){
    		return fmt;
    	}
    	
    	int splitor = url.lastIndexOf('.');
    	if(splitor < 0 || (splitor + 1) == url.length()){
    		return fmt;
    	}
    	
    	fmt = url.substring(splitor + 1);
    	if(fmt.length() > 5){
    		fmt = "";
    	}
    	
    	return fmt;
    }
    
    public static String getHostFromUrl(final String url){
    	if(TextUtils.isEmpty(url)){
    		return "";
    	}
    	int host_start = 0;
    	if(url.startsWith("//")){
    		host_start = 2;
    	}else{
    		host_start = url.indexOf("://");
            if (host_start < 0) {
            	host_start = 0;                
            }else{
            	host_start += 3;
            }        
    	}
    	
    	// A URL that ends right after "//" or "://" has no host and yields an empty string.
    	if(host_start >= url.length()){
    		return "";
    	}
    	
        int host_end = url.indexOf('/', host_start);
        if (host_end < 0) {
        	host_end = url.length();
        }
        
        return url.substring(host_start, host_end);    	
    }
}
