/*
 * Writes debug messages to the Android log only while DetailBizConfig.debugLog is true.
 */
package com.taobao.tao.detail.biz.adapter;

import android.util.Log;

import com.taobao.tao.detail.biz.DetailBizConfig;

/**
 * 详情页日志功能适配层
 * 
 */
public class DetailLog {
	
	public static void debug(String TAG , String msg) {
        if(DetailBizConfig.debugLog){
            Log.d(TAG, msg);
        }
    }
    
    public static void debug(String TAG , String msg, Throwable throwable) {
        if(DetailBizConfig.debugLog){
            // Appends only the throwable's message after a newline, not its stack trace.
            Log.d(TAG, msg + "\n" + throwable.getMessage());
        }
    }
}
