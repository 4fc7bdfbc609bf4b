/*
 * Times each stage of an image request, keyed by URL, and reports the results through AppMonitor.
 * A memory miss in onCompleteLookupMem creates a RequestRecord in mRecords. The later
 * start/complete callbacks for cache dispatch, disk lookup, net dispatch, connection, scale and
 * decode find that record by the same URL and fill in timestamps and durations; with no record
 * they do nothing. A final event (memory hit, exact disk hit, scale done, connection failure,
 * decode done) hands the record to commitRecord, which reports it and drops it from the map.
 * commitCacheMonitor reports cache capacity and hit size separately.
 */
package com.taobao.tao.imagepool;

import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.Response;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.phenix.intf.IImageFlowRecorder;
import com.taobao.tao.image.ImageStrategyConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class ImageFlowRecorder implements IImageFlowRecorder {
    /**
     * Upper bound, in milliseconds, given to each timing measure in registerAppMonitor; the
     * total-time measure gets twice this value.
     */
    public static final double TIME_MEASURE_MAX_VALUE = 30000.0; // ms
    private static final String LTAG = "ImageFlowRecorder";

    /** Dimensions */
    public static final String DOMAIN_DIMEN = "domain";
    public static final String ERROR_DIMEN = "error";
    public static final String BIZNAME_DIMEN = "bizName";
    public static final String FORMAT_DIMEN = "format";
    public static final String DATA_FROM_DIMEN = "dataFrom";
    
    /**
     * These dimensions and measures belong only to the cache point, not to the per-request flow
     * points.
     */
    private static final String CACHE_TYPE_DIMEN = "cacheType";
    private static final String IS_HIT_DIMEN = "isHit";
    
    /** Measures */
    public static final String CACHE_DISPATCH_MEASURE = "cacheDispatch";
    public static final String CACHE_LOOKUP_MEASURE = "cacheLookup";
    public static final String NET_DISPATCH_MEASURE = "netDispatch";
    public static final String CONNECT_MEASURE = "connect";
    public static final String SPEED_MEASURE = "speed";
    public static final String SCALE_COST_MEASURE = "scaleTime";
    public static final String DECODE_MEASURE = "decode";
    public static final String SIZE_MEASURE = "size";
    public static final String TOTAL_TIME_MEASURE = "totalTime";
    
    private static final String HIT_SIZE_MEASURE = "hitSize";
    private static final String MAX_SIZE_MEASURE = "maxSize";
    
    /**
     * Point names: failed requests go to EXCEPTION_POINT with dimensions only, successful ones go
     * to MONITOR_POINT with timings, and cache statistics go to CACHE_MONITOR.
     */
    public static final String EXCEPTION_POINT = "ImageExceptions";
    public static final String MONITOR_POINT = "ImageFlow";
    private static final String CACHE_MONITOR = "ImageCache";
    
    /**
     * Module name, set by the constructor and passed as the first argument of every AppMonitor
     * call.
     */
    private String mModuleName = null;
    /**
     * Each flag is set at the end of its register method, so commitRecord and commitCacheMonitor
     * run the matching register method lazily before their first report.
     */
    private boolean mInited = false;
    private boolean mExceptionInited = false;
    /**
     * In-flight records keyed by image URL, one per URL. A concurrent map lets callbacks read and
     * remove entries without the object lock; only commitRecord is synchronized.
     */
    private final Map<String, RequestRecord> mRecords = new ConcurrentHashMap<String, RequestRecord>();
    private boolean mCacheRegister = false;

    /**
     * Per-request timings. Each *Start field holds a System.currentTimeMillis value set by a start
     * callback, and each *Time field holds the int difference computed by the matching complete
     * callback. errorCode stays 0 unless a connection or decode failure sets it, and dataFrom
     * stays NETWORK unless a cache result changes it.
     */
    static class RequestRecord {
        int errorCode = 0;
        long cacheDispatchStart;
        int cacheDispatchTime;
        long cacheLookupStart;
        int cacheLookupTime; // cache lookup
        long netDispatchStart;
        int netDispatchTime;
        long connectStart;
        int connectTime; // network
        long decodeStart;
        int decodeTime;
        long scaleStart;
        int scaleTime;
        long size;
        /**
         * Bytes per millisecond of the connection phase, computed in onCompleteConnection.
         */
        long speed; // network
        DataFrom dataFrom = DataFrom.NETWORK;
        String url;
        String bizId;

        public RequestRecord(String url){
            this.url = url;
        }
        
        /**
         * True when some phase has a positive duration but no start time, meaning its complete
         * callback ran without its start callback stamping the record. commitRecord then reports
         * nothing for that record.
         */
        public boolean isIncomplete(){
            Exist.b(Exist.a() ? 1 : 0);
            return (cacheDispatchTime > 0 && cacheDispatchStart <= 0)
                    || (cacheLookupTime > 0 && cacheLookupStart <= 0)
                    || (netDispatchTime > 0 && netDispatchStart <= 0)
                    || (connectTime > 0 && connectStart <= 0)
                    || (decodeTime > 0 && decodeStart <= 0)
                    || (scaleTime > 0 && scaleStart <= 0);
        }
    }
    
    /**
     * Where the image data came from. getValue is sent as the dataFrom dimension; for example,
     * DISK_CACHE becomes "2".
     */
    public enum DataFrom {
        NETWORK(0), MEMORY(1), DISK_CACHE(2), CACHE_SCALE(3);

        int value;

        DataFrom(int val){
            this.value = val;
        }

        public int getValue() {
            Exist.b(Exist.a() ? 1 : 0);
            return value;
        }

    }

    /**
     * Starts a request's record. A hit is reported at once and never stored, so later callbacks
     * for that URL find no record. A miss stores a fresh record unless one for the URL is already
     * in flight; in that case the existing record is kept and the new one is dropped.
     */
    @Override
    public void onCompleteLookupMem(boolean hit, String url, Object url_cookie) {
        Exist.b(Exist.a() ? 1 : 0);
        RequestRecord record = new RequestRecord(url);
        // bizId is filled only when the cookie is an ImageStrategyConfig; otherwise it stays null
        // and is reported as an empty string.
        if(url_cookie instanceof ImageStrategyConfig) {
        	record.bizId = String.valueOf(((ImageStrategyConfig) url_cookie).getBizId());
        }
        if (hit) {
            record.dataFrom = DataFrom.MEMORY;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "onCompleteLookupMem get success from cache[bizId:" + record.bizId + "]: " + url);
            }
            // Committed without network measures. The record never entered the map, and
            // commitRecord skips removal for memory records, so another in-flight record for the
            // same URL is left alone.
            commitRecord(record, false);
        } else if (!mRecords.containsKey(url)) {
            mRecords.put(url, record);
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "onCompleteLookupMem get failed from cache[" + record.bizId + "]: " + url);
            }
        } else {
            if (TaoLog.getLogStatus()) {
                Log.w(LTAG, "onCompleteLookupMem the url already in records: " + url);
            }
        }

    }

    @Override
    public void onLookupFlagRecorded(boolean inL2, String url) {
        // Which cache level held the url is told again by onCompleteLookupCache, which sets the
        // record's source; the flag is only logged.
        if (TaoLog.getLogStatus()) {
            Log.d(LTAG, "LookupFlagRecorded inL2=" + inL2 + ": " + url);
        }
    }

    /**
     * Start callbacks stamp the current time into the URL's record, and complete callbacks
     * subtract that stamp. If the URL has no record (a memory hit, or a cancelled or already
     * committed URL), both do nothing.
     */
    @Override
    public void onStartDispatchCache(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.cacheDispatchStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartDispatchCache now: " + url);
            }
        }
    }

    @Override
    public void onCompleteDispatchCache(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            // Narrowed to int milliseconds for the measure value.
            record.cacheDispatchTime = (int) (time - record.cacheDispatchStart);
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "CompleteDispatchCache cost time " + record.cacheDispatchTime + "ms: " + url);
            }
        }
    }

    @Override
    public void onStartLookupCache(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.cacheLookupStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartLookupCache now: " + url);
            }
        }
    }

    /**
     * EXACT_SIZE ends the request as a disk hit and commits it without network measures. HIGH_SIZE
     * marks the record CACHE_SCALE and leaves it in the map for the scale phase. Any other result
     * leaves dataFrom as NETWORK, so the network callbacks carry on with the same record.
     */
    @Override
    public void onCompleteLookupCache(DiskCacheResult result , String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.cacheLookupTime = (int) (time - record.cacheLookupStart);
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "CompleteLookupCache cost time " + record.cacheLookupTime + "ms: " + url);
            }
            if (result == DiskCacheResult.EXACT_SIZE) {
                record.dataFrom = DataFrom.DISK_CACHE;
                commitRecord(record, false);
            } else if(result == DiskCacheResult.HIGH_SIZE){
                record.dataFrom = DataFrom.CACHE_SCALE;  
            }
        }
    }

    @Override
    public void onStartDispatchNet(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.netDispatchStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartDispatchNet now: " + url);
            }
        }
    }

    @Override
    public void onCompleteDispatchNet(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.netDispatchTime = (int) (time - record.netDispatchStart);
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "CompleteDispatchNet cost time " + record.netDispatchTime + "ms: " + url);
            }
        }
    }

    @Override
    public void onStartConnection(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.connectStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartConnection now: " + url);
            }
        }
    }

    /**
     * Ends the connection phase. A response that is null, not status 200, or without statistic
     * data counts as a failure and is committed at once. Otherwise size and speed are stored and
     * the record waits for decode.
     */
    @Override
    public void onCompleteConnection(Response response, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.connectTime = (int) (time - record.connectStart);
            if (response == null || response.getStatusCode() != 200
                    || response.getStatisticData() == null) {
                // The duration check comes first, so a null response after 25000 ms gets 10001,
                // not 10000. A response lacking statistic data, or whose timeout type contains
                // NO_NET, gets 10002; any other failure gets 10003.
                if (record.connectTime >= 20000) {
                    record.errorCode = 10001;
                } else if (response == null) {
                    record.errorCode = 10000;
                } else if (response.getStatisticData() == null
                        || (!TextUtils.isEmpty(response.getStatisticData().timeoutType) && response
                                .getStatisticData().timeoutType.contains("NO_NET"))) {
                    record.errorCode = 10002;
                } else {
                    record.errorCode = 10003;
                }
                if (TaoLog.getLogStatus()) {
                    Log.w(LTAG, "CompleteConnection result error " + record.errorCode + ": " + url);
                }
                commitRecord(record, false);
            } else {
                record.size = response.getStatisticData().totalSize;
                // Guarded so a zero-ms connection can't divide by zero. This is integer division:
                // 50000 bytes in 120 ms gives a speed of 416.
                if (record.connectTime > 0) {
                    // this will use ms as time criterion.
                    record.speed = record.size / record.connectTime; // bytes/ms == 1000Bytes/s == KB/s
                }
                if (TaoLog.getLogStatus()) {
                    Log.d(LTAG, "CompleteConnection speed " + record.speed + "KB/s cost " + record.connectTime + "ms: " + url);
                }
            }
        }
    }
    
    @Override
    public void onStartScale(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.scaleStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartScale now: " + url);
            }
        }
    }

    /**
     * Commits with isHitNetwork false, so only the cache and dispatch timings and scaleTime are
     * sent; connection, size, speed and decode are not.
     */
    @Override
    public void onCompleteScale(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.scaleTime = (int) (time - record.scaleStart);
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "CompleteScale cost time " + record.scaleTime + "ms: " + url);
            }
            commitRecord(record, false);
        }
    }
    @Override
    public void onStartDecode(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            record.decodeStart = time;
            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "StartDecode now: " + url);
            }
        }
    }

    /**
     * Last step of a network request. Any result other than SUCCESS sets an error code (OOM 10005,
     * empty data 10006, UNLINK_SO 10007, anything else 10004), which routes the commit to the
     * exception point. decodeTime is measured even on failure, and the record is then committed
     * with network measures.
     */
    @Override
    public void onCompleteDecode(DecodedError result, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        long time = System.currentTimeMillis();
        RequestRecord record = mRecords.get(url);
        if (record != null) {
            if (result != DecodedError.SUCCESS) {
                if(result == DecodedError.OOM_ERROR)
                    record.errorCode = 10005;
                else if(result == DecodedError.EMPTY_DATA_ERROR)
                    record.errorCode = 10006;
                else if(result == DecodedError.UNLINK_SO_ERROR)
                    record.errorCode = 10007;
                else
                    record.errorCode = 10004;
                if (TaoLog.getLogStatus()) {
                    Log.w(LTAG, "CompleteDecode result failed: " + record.errorCode + " url:" + url);
                }
            }

            record.decodeTime = (int) (time - record.decodeStart);

            if (TaoLog.getLogStatus()) {
                Log.d(LTAG, "CompleteDecode cost time " + record.decodeTime + "ms: " + url);
            }
            commitRecord(record, true);
        }
    }

    /**
     * Drops the URL's record without reporting anything, so later callbacks for that URL are
     * ignored.
     */
    @Override
    public void cancel(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        mRecords.remove(url);
        if (TaoLog.getLogStatus()) {
            Log.d(LTAG, "Remove record(sizeNow " + mRecords.size() + ") url: " + url);
        }
    }

    /**
     * bizName becomes the module name for every monitor point this recorder uses.
     */
    public ImageFlowRecorder(String bizName){
        this.mModuleName = bizName;
    }

    /**
     * Declares the five dimensions and nine measures of MONITOR_POINT and passes them, with the
     * module name, to AppMonitor.a. commitRecord calls this inside its lock before its first
     * report.
     */
    public void registerAppMonitor() {
        Exist.b(Exist.a() ? 1 : 0);
        Log.d(LTAG, "AppMonitor register start");
        DimensionSet dimensions = DimensionSet.a();
        dimensions.a(DOMAIN_DIMEN);
        dimensions.a(ERROR_DIMEN);
        dimensions.a(BIZNAME_DIMEN);
        dimensions.a(FORMAT_DIMEN);
        dimensions.a(DATA_FROM_DIMEN);

        MeasureSet measures = MeasureSet.a();
        
        Measure cacheDispatch = new Measure(CACHE_DISPATCH_MEASURE, Double.valueOf(0));
        Measure cacheLookup = new Measure(CACHE_LOOKUP_MEASURE, Double.valueOf(0));
        Measure netDispatch = new Measure(NET_DISPATCH_MEASURE, Double.valueOf(0));
        Measure scaleCost = new Measure(SCALE_COST_MEASURE, Double.valueOf(0));
        Measure connect = new Measure(CONNECT_MEASURE, Double.valueOf(0));
        Measure decode = new Measure(DECODE_MEASURE, Double.valueOf(0));
        Measure totalTime = new Measure(TOTAL_TIME_MEASURE, Double.valueOf(0));
        
        cacheDispatch.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        cacheLookup.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        netDispatch.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        scaleCost.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        connect.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        decode.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE)); // [0ms, 30s]
        totalTime.a(Double.valueOf(0), Double.valueOf(TIME_MEASURE_MAX_VALUE*2)); // [0ms, 60s]
        
        measures.a(cacheDispatch);
        measures.a(cacheLookup);
        measures.a(netDispatch);
        measures.a(scaleCost);
        measures.a(connect);
        measures.a(decode);
        // size and speed are added without the bounds given to the timing measures.
        measures.a(new Measure(SIZE_MEASURE, Double.valueOf(0)));
        measures.a(new Measure(SPEED_MEASURE, Double.valueOf(0)));
        measures.a(totalTime);
        AppMonitor.a(mModuleName, MONITOR_POINT, measures, dimensions);
        mInited = true;
        Log.d(LTAG, "AppMonitor register end");
    }

    /**
     * Uses the same five dimensions as MONITOR_POINT but passes null measures, matching
     * commitRecord, which sends an empty value set to this point.
     */
    public void registerExceptionMonitor() {
        Exist.b(Exist.a() ? 1 : 0);
        Log.d(LTAG, "ExceptionMonitor register start");
        DimensionSet dimensions = DimensionSet.a();
        dimensions.a(DOMAIN_DIMEN);
        dimensions.a(ERROR_DIMEN);
        dimensions.a(BIZNAME_DIMEN);
        dimensions.a(FORMAT_DIMEN);
        dimensions.a(DATA_FROM_DIMEN);
        AppMonitor.a(mModuleName, EXCEPTION_POINT, null, dimensions);
        mExceptionInited = true;
        Log.d(LTAG, "ExceptionMonitor register end");
    }

    /**
     * Reports one finished record and removes it from mRecords; incomplete records are not
     * reported but are still removed. An error code routes the record to EXCEPTION_POINT with
     * dimensions only. Otherwise the cache and dispatch timings are always sent, and isHitNetwork
     * adds connection, speed, size, decode and a total. Synchronized so that concurrent commits
     * don't both run the lazy register calls.
     */
    private synchronized void commitRecord(RequestRecord record, boolean isHitNetwork) {
        if (record != null && !record.isIncomplete()) {
            if (!mInited) {
                registerAppMonitor();
            }

            DimensionValueSet dims = DimensionValueSet.a();
            MeasureValueSet values = MeasureValueSet.a();

            dims.a(DOMAIN_DIMEN, getHostFromUrl(record.url));
            dims.a(ERROR_DIMEN, Integer.toString(record.errorCode));
            dims.a(BIZNAME_DIMEN, record.bizId == null ? "" : record.bizId);
            dims.a(FORMAT_DIMEN, getFormatFromUrl(record.url));
            dims.a(DATA_FROM_DIMEN, Integer.toString(record.dataFrom.getValue()));

            if (record.errorCode != 0) {
                if (!mExceptionInited){
                    registerExceptionMonitor();
                }
                AppMonitor.d.a(mModuleName, EXCEPTION_POINT, dims, values);
            } else {
                values.a(CACHE_DISPATCH_MEASURE, record.cacheDispatchTime);
                values.a(CACHE_LOOKUP_MEASURE, record.cacheLookupTime);
                values.a(NET_DISPATCH_MEASURE, record.netDispatchTime);
                values.a(SCALE_COST_MEASURE, record.scaleTime);
                if (isHitNetwork) {
                    values.a(CONNECT_MEASURE, record.connectTime);
                    values.a(SPEED_MEASURE, record.speed);
                    values.a(SIZE_MEASURE, record.size);
                    values.a(DECODE_MEASURE, record.decodeTime);
                    // The total is the sum of five phase durations and leaves out scaleTime; for
                    // example, 2+5+3+400+60 ms gives 470.
                    values.a(TOTAL_TIME_MEASURE, record.cacheDispatchTime + record.cacheLookupTime
                            + record.netDispatchTime + record.connectTime + record.decodeTime);
                }
                AppMonitor.d.a(mModuleName, MONITOR_POINT, dims, values);
            }
            if (TaoLog.getLogStatus()) {
                Log.w(LTAG, "CommitRecord complete: " + record.url);
            }
        }
        // Runs for incomplete records too, so they don't stay in the map. Memory records were
        // never stored, so they are skipped.
        if (record != null && record.dataFrom != DataFrom.MEMORY) {
            mRecords.remove(record.url);
        }
    }

    /**
     * Takes the text after the last '.'; for example, "x/a.webp" gives "webp". An empty or null
     * url, no dot, a trailing dot, or a suffix longer than five characters all give an empty
     * string; "a.jpg?w=100" yields the nine-character "jpg?w=100" and so gives "".
     */
    public static String getFormatFromUrl(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        String format = "";
        if (!TextUtils.isEmpty(url)) {
            int dotIndex = url.lastIndexOf('.');
            if (dotIndex >= 0 && dotIndex + 1 != url.length()) {
                format = url.substring(dotIndex + 1);
                if (format.length() > 5) {
                    format = "";
                }
            }
        }
        return format;
    }

    public static String getHostFromUrl(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        String host = "";
        if (!TextUtils.isEmpty(url)) {
            int hostStart;
            if (url.startsWith("//")) {
                hostStart = 2; // protocol-relative URL
            } else {
                int schemeIndex = url.indexOf("://");
                hostStart = schemeIndex < 0 ? 0 : schemeIndex + 3;
            }
            if (hostStart < url.length()) {
                int hostEnd = url.indexOf('/', hostStart);
                if (hostEnd < 0) {
                    hostEnd = url.length();
                }
                host = url.substring(hostStart, hostEnd);
            }
        }
        return host;
    }
    
    
    /**
     * Declares the cache point, with cache type and hit flag as dimensions and hit size and max
     * size as measures.
     */
    public void registerCacheMonitor() {
        Exist.b(Exist.a() ? 1 : 0);
        DimensionSet dims = DimensionSet.a();
        dims.a(CACHE_TYPE_DIMEN);
        dims.a(IS_HIT_DIMEN);
        
        MeasureSet measures = MeasureSet.a();
        measures.a(new Measure(HIT_SIZE_MEASURE, Double.valueOf(0)));
        measures.a(new Measure(MAX_SIZE_MEASURE, Double.valueOf(0)));
        
        AppMonitor.a(mModuleName, CACHE_MONITOR, measures, dims);
        mCacheRegister = true;
    }
    
    /**
     * Only the register check holds the lock; the commit itself runs outside it. Capacity is sent
     * on every call. Hit size is sent only on a hit, with isHit "1"; a miss sends "0" and no hit
     * size.
     */
    public void commitCacheMonitor(String type, boolean isHit, int capacity, int size) {
        synchronized (this) {
            if (!mCacheRegister) {
                registerCacheMonitor();
            }
        }
        DimensionValueSet dims = DimensionValueSet.a();
        MeasureValueSet values = MeasureValueSet.a();
        
        dims.a(CACHE_TYPE_DIMEN, type);
        values.a(MAX_SIZE_MEASURE, capacity);
        if (isHit) {
            dims.a(IS_HIT_DIMEN, "1");
            values.a(HIT_SIZE_MEASURE, size);
        } else {
            dims.a(IS_HIT_DIMEN, "0");
        }
        AppMonitor.d.a(mModuleName, CACHE_MONITOR, dims, values);
        if (TaoLog.getLogStatus()){
            Log.w(LTAG, "commit cache monitor type: " + type + " isHit:" + isHit);
        }
    }
}
