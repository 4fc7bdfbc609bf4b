/*
 * Converts a raw channel response into a ResultCallback outcome by creating an instance of the
 * given ItfPacker class and unpacking the payload into it. Both ResponseSuccess and ResponseFail
 * funnel into notify; a failure always arrives with null data, so it never reaches unpacking.
 */
package com.alibaba.mobileim.channel.service;

import com.alibaba.mobileim.channel.itf.ItfPacker;

import unnamed.ResultCallback;
import unnamed.StatUtils;
import unnamed.CrashReporter;

public class WXServiceCallbackDefault extends IIChannelCallback.Stub {
    private final ResultCallback mNotify;
    private final int mCmd;
	private final Class<? extends ItfPacker> mCls;
	private static final String TAG = WXServiceCallbackDefault.class.getSimpleName();
	public WXServiceCallbackDefault(final ResultCallback pNotify, final int pCmd, Class<? extends ItfPacker> pcls) {
    	this.mNotify = pNotify;
    	this.mCmd = pCmd;
    	this.mCls = pcls;
    }
	
	@Override
	public void ResponseSuccess(final int plength, final byte[] pData) {
		this.notify(plength, pData, true, 0);
	}

	@Override
	public void ResponseFail(final int plength,final int reason,byte[] pData) {
		  CrashReporter.logDebug(TAG+".api", plength+" ResponseFail, errcode:"+reason);
		  this.notify(plength, null, false, reason);
	}
	
	/**
	 * The first argument is compared with the expected mCmd. On a match, onSuccess receives a
	 * one-element array holding the unpacked item, or onFailure receives the reason. On a
	 * mismatch, onFailure always receives code 3. Example: a matching success whose unpackData
	 * returns 1 becomes onFailure(0, "").
	 */
	private void notify(final int plength, byte[] pData, boolean state, final int reason) {
		 CrashReporter.logDebug(TAG+".api", "cmdid:"+plength + " state: "+state);
         ItfPacker item = null;
         if (plength == mCmd) {
             if(pData==null){
            	// Null data on a matching command is only counted as a stat event. With state
            	// still true, the listener then gets onSuccess with a null item.
            	StatUtils.commitEvent(24215,"unpackData",
     					"notify:"+plength);
             }
             
             // 如果数据解包失败，当作失败处理
             if (pData != null && mCls != null) {
                 try {
                     // Needs an accessible no-argument constructor. Reflection errors and any
                     // non-zero unpackData result turn the response into a failure and drop the
                     // item.
                     item = mCls.newInstance();
                     if (item == null || item.unpackData(pData) != 0) {
                         item = null;
                         state = false;
                     }
                 } catch (IllegalAccessException e) {
                     CrashReporter.logWarnWithThrowable(TAG+".api", "IllegalAccessException", e);
                     CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
                     state = false;
                 } catch (InstantiationException e) {
                     CrashReporter.logWarnWithThrowable(TAG+".api", "InstantiationException", e);
                     CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
                     state = false;
                 }
             }
             
             // When mCls is null but data is present, no unpacking happens and success is reported
             // with a null item.
             if (state) {
                 if (mNotify != null) {
                     mNotify.onSuccess(new Object[]{item});
                 }
             } else {
                 if (mNotify != null) {
                     mNotify.onFailure(reason, "");
                 }
             }
         } else {
             // 命令号与预期不符，按失败处理
             if (mNotify != null) {
                 mNotify.onFailure(3, "");
             }
         }
	}
}
