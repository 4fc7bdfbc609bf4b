/*
 * Estimates the server's current time by storing one server timestamp together with the
 * elapsedRealtime reading taken when it was set, and adding the time elapsed since then. Until a
 * fetch succeeds, the base is the device clock at construction. pullTimeStamp starts an
 * asynchronous API call through ApiProxy; its listener parses the returned string, rebases both
 * values and reports to the registered listeners through onStart and onReceived. timeFlag tracks
 * loading, loaded and error; it starts as error, so the first getCurrentTimeStamp or onCreated
 * starts a fetch, and each read after a failure retries. save and restore keep the base pair in
 * SharedPreferences, and onStop cancels a call still in flight.
 */
package com.taobao.tao.timestamp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiProxy;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.MultiTaskAsyncDataListener;
import android.taobao.util.TaoLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeStampManager {
    public String TAG = "TimeStampManager";
    private static final String BASE_TIME_ELAPSE_KEY = "base_time_elapsed";
    private static final String BASE_SERVER_TIMESTAMP_KEY = "base_server_timestamp";
    public static final String TIMESTAMP_SP_NAME = "timestamp_difference";
    public static final String TIMESTAMP_ACTION = "com.taobao.tao.timestamp.action.TIMESTAMP_ACTION";
    public static final int TIME_FLAG_LOADING = 0;
    public static final int TIME_FLAG_LOADED = 1;
    public static final int TIME_FLAG_ERROR = -1;
    /**
     * Starts at the TIME_FLAG_ERROR value, which is what makes the first pullTimeStampIfNeeded
     * start a fetch.
     */
    private int timeFlag = -1;
    private long baseTimeElapsed;
    private long baseServerTimeStamp;
    private List<TimeStampStateListener> callbacks;

    private GetTimeStampRequest request = null;
    private ApiProxy apiProxy = null;
    private ApiID apiID = null;

    public static TimeStampManager instance() {
        return SingletonHolder.instance;
    }

    public TimeStampManager() {
        baseTimeElapsed = SystemClock.elapsedRealtime();
        baseServerTimeStamp =  new Date().getTime();
        request = new GetTimeStampRequest();
        callbacks = new ArrayList<TimeStampStateListener>();
    }

    /**
     * Returns false only when a fetch is already loading and forceFlush is false; when forced, the
     * pending call is cancelled and a new one starts, and true means a call was issued.
     */
    public boolean pullTimeStamp(boolean forceFlush) {

        if(timeFlag == TIME_FLAG_LOADING) {
            if(forceFlush) {
                if(apiID != null && apiProxy != null) {
                    apiProxy.cancelApiCall(apiID);
                    TaoLog.Logd(TAG, "get time stamp has been canceled");
                }
            } else {
                return false;
            }
        }

        timeFlag = TIME_FLAG_LOADING;
        // Listeners hear onStart synchronously, before the request is sent.
        for(TimeStampStateListener callback: callbacks) {
            callback.onStart();
        }

        apiProxy = new ApiProxy(null);
        apiID = apiProxy.asyncApiCall(request, GetTimeStampResponse.class, new MultiTaskAsyncDataListener() {
            @Override
            public void onProgress(Object obj, String tag, int totalStep, int currStep) {
                timeFlag = TIME_FLAG_LOADING;
            }

            @Override
            public void onDataArrive(Object inputObj, ApiResult apiResult) {
                // Starts from error so that a failed result, a missing result or a parse failure
                // all report error below.
                timeFlag = TIME_FLAG_ERROR;

                if(apiResult != null && apiResult.isApiSuccess()) {
                    try {
                        // A wrong response type, a null field or a non-numeric string throws here
                        // and is caught, leaving the flag as error.
                        GetTimeStampData data = (GetTimeStampData) ((GetTimeStampResponse) apiResult.data).getData();
                        String t = data.getT();
                        long ts = Long.parseLong(t);
                        updateTimeStamp(ts);
                        timeFlag = TIME_FLAG_LOADED;

                        // The success path reports and returns, so listeners get exactly one
                        // onReceived per result.
                        for(TimeStampStateListener callback: callbacks) {
                            callback.onReceived(timeFlag);
                        }
                        TaoLog.Logd(TAG, "get service time stamp success ,t:" + t);
                        return;
                    } catch (Exception e) {
                        timeFlag = TIME_FLAG_ERROR;
                    }
                }
                for(TimeStampStateListener callback : callbacks) {
                    callback.onReceived(timeFlag);
                }
            }
        });
        TaoLog.Logd(TAG, "start pull time stamp from server");
        return true;
    }

    public boolean pullTimeStampIfNeeded() {
        if(timeFlag == TIME_FLAG_ERROR) {
            return pullTimeStamp(false);
        } else {
            return false;
        }
    }

    private void updateTimeStamp(long newTs) {
        baseTimeElapsed = SystemClock.elapsedRealtime();
        baseServerTimeStamp = newTs;
        TaoLog.Logd(TAG, "update baseServerTimeStamp: " + baseServerTimeStamp + " | update baseTimeElapsed: " + baseTimeElapsed);
    }

    public long getCurrentTimeStamp() {
        long current = SystemClock.elapsedRealtime();
        long diff  =  current - baseTimeElapsed;
        // Example: server base 1,000,000 ms taken at elapsed 5,000 ms, read at elapsed 8,000 ms,
        // gives 1,003,000 ms.
        long cur_time = baseServerTimeStamp + diff;
        // The value is computed before any retry, so this call returns the old base; a successful
        // refresh only affects later reads.
        pullTimeStampIfNeeded();
        return cur_time;
    }

    public int getTimeStampState() {
        return timeFlag;
    }

    public void addTimeStampStateListener(TimeStampStateListener listener) {
        // contains uses equals, so adding the same listener twice leaves one entry.
        if(!callbacks.contains(listener))
            callbacks.add(listener);

    }

    public void removeTimeStampListener(TimeStampStateListener listener) {
        callbacks.remove(listener);
    }

    public void save(Context ctx) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = ctx.getSharedPreferences(TIMESTAMP_SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(BASE_TIME_ELAPSE_KEY, baseTimeElapsed);
        editor.putLong(BASE_SERVER_TIMESTAMP_KEY, baseServerTimeStamp);
        // commit writes synchronously on the calling thread.
        editor.commit();


    }

    public void restore(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(TIMESTAMP_SP_NAME, 0);
        long base_time_elapse = sp.getLong(BASE_TIME_ELAPSE_KEY, -1);
        long base_server_timestamp =sp.getLong(BASE_SERVER_TIMESTAMP_KEY, -1);
        // The -1 defaults leave the current base in place when a key is missing; only a positive
        // pair counts as loaded, which also stops pullTimeStampIfNeeded from fetching again.
        if(base_time_elapse > 0 && base_server_timestamp > 0) {
            baseTimeElapsed = base_time_elapse;
            baseServerTimeStamp = base_server_timestamp;
            timeFlag = TIME_FLAG_LOADED;
        }

    }

    public void onCreated() {
        pullTimeStampIfNeeded();

    }

    public void onStop() {
        // apiID and apiProxy come from the latest pullTimeStamp, so only that call can be
        // cancelled.
        if(timeFlag == TIME_FLAG_LOADING) {
            if(apiID != null && apiProxy != null) {
                apiProxy.cancelApiCall(apiID);
            }
        }
    }


    /**
     * The nested holder is initialised by the JVM when instance() first touches it, so the shared
     * manager is created once and only on first use.
     */
    static class SingletonHolder {
        private static TimeStampManager instance = new TimeStampManager();

    }

}
