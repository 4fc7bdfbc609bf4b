/*
 * Serves one JavaScript bridge action, takeVideoAndUpload. For that action, execute stores the
 * page's callback, calls the Nav chain with a fixed address and registers a local broadcast
 * receiver. A later success or error broadcast is copied into a WVResult and reported through the
 * stored callback, and onDestroy unregisters the receiver.
 */
package com.teltaro.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;

import pnf.this_.object.does.not.Exist;

 /**
 *  h5打开淘系拍摄
 */
public class TBWVVideoManager extends WVApiPlugin {
	
	/**
	 * These are the broadcast action names the receiver listens for. A sender must use these exact
	 * strings, spelling included.
	 */
	private static final String ERROR_ACTION = "error_action";
	private static final String SUCESS_ACTION = "sucess_action";

	/**
	 * Shared between execute and the receiver. Each takeVideoAndUpload call replaces it, so only
	 * the latest caller gets the next result.
	 */
	WVCallBackContext callBackContext;
	
	@Override
    public boolean execute(String action, String params,
            WVCallBackContext callbackContext) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean ret = false;
        if ("takeVideoAndUpload".equals(action)) {
        	callBackContext = callbackContext;
        	Nav.a(mContext).b(112).a((Bundle) null)
        			.b("http://m.taobao.com/tqupai.htm") ;
            IntentFilter filter = new IntentFilter();
            filter.addAction(SUCESS_ACTION);
            filter.addAction(ERROR_ACTION);
            // Removing the receiver first keeps at most one registration, so repeated calls never
            // make one broadcast fire several callbacks. Unregistering a receiver that was never
            // registered does nothing.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(uploadReceiver);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(uploadReceiver, filter);
            ret = true;
        }

        return ret;
    }
	
	
	private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override 
        public void onReceive(Context context, Intent intent) {
        	Exist.b(Exist.a() ? 1 : 0);
        	TaoLog.Loge("video", "into---[onReceive]");
            if(null == intent || TextUtils.isEmpty(intent.getAction())){
                return;
            }
            String action = intent.getAction();
            WVResult result = new WVResult();    
            
            if(SUCESS_ACTION.equals(action)) {
            	try {
            		String videoUrl = intent.getStringExtra("videoUrl") ;
            		String coverUrl = intent.getStringExtra("coverUrl");
            			result.addData("videoUrl", videoUrl) ;
            			result.addData("coverUrl", coverUrl);
            	} catch(Exception e) {
            		e.printStackTrace();
            	}
            } else if(ERROR_ACTION.equals(action)) {
            	try {
            		String errorCode = intent.getStringExtra("errorcode") ;
        			result.addData("errorcode", errorCode);
            	} catch(Exception e) {
            		e.printStackTrace();
            	}
            }
            
            // Every path that passes the null check reports through success. A caller can tell an
            // error apart only by the errorcode entry, and any other action sends an empty result.
            callBackContext.success(result);
        }
    };
	
	@Override
	public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
        // Without this step the receiver would stay registered after teardown and keep reporting
        // to a stale callback.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(uploadReceiver);
    }

}
