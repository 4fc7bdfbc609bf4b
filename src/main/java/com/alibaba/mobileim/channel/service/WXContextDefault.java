/*
 * Holds one account's session state for the IM channel and exposes it over the IEgoAccount binder
 * interface: online and login state, login token, server time, cloud tokens, web and sign tokens.
 * Most accessors go through getRef(), which looks up the instance registered for the same account
 * in InetIOService, so separate instances for one account read and write the same fields.
 * getAccount, getId, setId and equalAccount use this instance's own fields instead. setId checks a
 * new id against the account and any id already set; it throws only when InetIO.sDebug is on, and
 * otherwise logs what it found.
 */
package com.alibaba.mobileim.channel.service;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;

import java.io.Serializable;

import unnamed.AccountUtils;
import unnamed.MsgUtils;
import unnamed.CrashReporter;

public class WXContextDefault extends IEgoAccount.Stub implements Serializable {

	private static final long serialVersionUID = 2102447472913923488L;
	private static final String TAG = WXContextDefault.class.getSimpleName();
	
	private String mAccount;
	private String mId;
	/**
	 * New contexts start in the online state until setOnlineState changes it.
	 */
	private byte mLoginType = WXType.WXOnlineState.online.getValue();
	private String mLoginToken = "";
	
	private int mLoginState;
	
	/**
	 * Transient, so a deserialized copy has a null auth URL until setAuthUrl is called again.
	 */
	private transient String mAuthUrl;

	private long mServerTime;
	private long mClientLocalTime;
	
	private String mCloudQToken;
	private String mCloudUniqKey;
	private String mCloudToken;
	private long mCloudGetQStatBTime;
	private boolean mIsCloudOpened;
	private long mCloudExpire;
	private long mCloudTokenTime;
	
	private String mWebTokenNew;
	private String mSignValue;
	private String mSignKey;

	
	/**
	 * Cached registered instance for the same account, set only when the lookup finds an instance
	 * other than this one.
	 */
	private WXContextDefault mRef = null;
	
	/**
	 * Rejects a null or empty account with a runtime exception, so every constructed context has a
	 * non-empty mAccount.
	 */
	WXContextDefault(String pAccount) {
		if(TextUtils.isEmpty(pAccount)) {
			throw new WXRuntimeException("try to get a empty account's WXContext!");
		}
		
		if(mAccount != null && !mAccount.equals(pAccount)){
			CrashReporter.logErrorWithThrowable(
					"WxContext",
					"account not equal2 old = "
							+ mAccount
							+ " new = " + pAccount, new RuntimeException());
		}
		
		mAccount = pAccount;
	}
	
	/**
	 * When the lookup returns this instance or null, nothing is cached and the search runs again
	 * on the next call. Only a different instance is stored in mRef, after which calls skip the
	 * lock.
	 */
	private WXContextDefault getRef(){
		if(mRef != null){
			return mRef;	
		}else{
			synchronized(this){
				
				WXContextDefault ref = InetIOService.searchEgo(this.mAccount);
				
				if(ref != null && !ref.equals(this)){
					mRef = ref;					
					return ref;
				}else if(ref != null){//ref与this相等					
					return ref;
				}else{				
					return this;
				}		
			}
		}	
	}

	@Override
	public byte getOnlineState() {
		return getRef().mLoginType;
	}

	@Override
	public void setOnlineState(byte pOnlineState) {
		getRef().mLoginType = pOnlineState;
	}
	
	@Override
	public int getLoginState() {
		return getRef().mLoginState;
	}
	
	public void setLoginState(int pLoginState){
		getRef().mLoginState = pLoginState;
	}
	
	@Override
	public boolean isLoginSuccess(){
		// Reports success only when the stored login state equals WXLoginState.success; any other
		// code, including the default 0, counts as not logged in.
		return getRef().mLoginState == WXType.WXLoginState.success.getValue();
	}
	
	@Override
	public String getAccount(int plocal) {
		if ((plocal == 3 || plocal == 8)
			&& InetIOService.isWxService() && !TextUtils.isEmpty(mId)) {
			//这里要判断是否wx应用，因为其他应用，mId所表示的意思不同
			//mId只出现在wx应用，因此只有wx应用才走这里的逻辑
			return AccountUtils.getLAccountOrId(mId, plocal);
		} else {
			return AccountUtils.getLAccountOrId(mAccount, plocal);
		}
	}
	
	@Override
	public String getLoginToken() {
		return getRef().mLoginToken;
	}
	
	public void setLoginToken(String loginToken) {
		getRef().mLoginToken = loginToken;
	}
	
	@Override
	public String getId(int plocal) {
		// Reads this instance's mId directly, not the shared instance's, so a context that never
		// had setId called returns whatever AccountUtils makes of a null id.
		return AccountUtils.getLAccountOrId(mId, plocal);
	}

	@Override
	public void setId(String id, int plocal) {
		
		CrashReporter.logDebug(TAG, "setId:"+id + "  appId:"+plocal);
		
		String msg = "";
		// The incoming id is normalized for the given plocal first, and all later comparisons use
		// this normalized form.
		String tmpId = AccountUtils.getLAccountOrId(id, plocal);
		
		if(!TextUtils.isEmpty(id))
		{
			String tid = AccountUtils.getShortUserId(id);
			if(AccountUtils.isMailOrTelAccount(tid)){
				msg = " id is illegal = " + tid;
				if(InetIO.sDebug)
					throw new WXRuntimeException(msg);
			}
		}
		
		// An id that is already set must not change; a different value is reported, and outside
		// debug builds mId still keeps its first value.
		if(!TextUtils.isEmpty(mId) && !TextUtils.equals(mId, tmpId)){
			msg = msg + " mid="+ mId + " newId=" + tmpId + " account=" + mAccount;
			if(InetIO.sDebug)
				throw new WXRuntimeException(msg);
		}	
		
		// When the account is not a mail or phone style account and sAppId is not 64, the account
		// and the new id must share the same short user id.
		if(!TextUtils.isEmpty(mAccount)
				&& !AccountUtils.isMailOrTelAccount(AccountUtils.getShortUserId(mAccount))
				&& !(InetIO.sAppId == 64)){
				
			String tid = AccountUtils.getShortUserId(mAccount);
			String newShortId = AccountUtils.getShortUserId(tmpId);
			
			if(!TextUtils.equals(tid, newShortId)){
				msg = msg + " err shortid="+ tid + " newShortId=" + newShortId;			
				if(InetIO.sDebug)
					throw new WXRuntimeException(msg);
			}
		}		
			// mId is assigned only once, on the first call with an empty mId; later calls can only
			// report mismatches.
			if(TextUtils.isEmpty(mId)) {
				mId = tmpId;
				
				if(!TextUtils.isEmpty(mAccount)
						&& !AccountUtils.isMailOrTelAccount(AccountUtils.getShortUserId(mAccount))
						&& !(InetIO.sAppId == 64)){
						
					String accountid = AccountUtils.getShortUserId(mAccount);
					String mid = AccountUtils.getShortUserId(mId);
					
					if(!TextUtils.equals(accountid, mid)){
						msg = msg + " err accountid="+ accountid + " mid=" + mid;			
						if(InetIO.sDebug)
							throw new WXRuntimeException(msg);
					}
				}				
			}
		
		// Any accumulated problem is logged once with debug info, so in non-debug builds a bad id
		// is recorded but does not stop the caller.
		if(!TextUtils.isEmpty(msg)){
			msg += "------" + MsgUtils.getDebugInfo();
			CrashReporter.logErrorWithThrowable("WxContext", msg, new RuntimeException());
		}
	}
	
	@Override
	public String getWebToken() {
		// Always returns an empty string; the value stored by setWebTokenNew is read back through
		// getWebTokenNew.
		return "";
	}

	@Override
	public void setWebTokenNew(String pWebToken) {
		getRef().mWebTokenNew = pWebToken;
	}
	
	@Override
	public String getAuthUrl() {
		return getRef().mAuthUrl;
	}
	
	public void setAuthUrl(String pAuthUrl) {
		getRef().mAuthUrl = pAuthUrl;
	}
	
	/**
	 * mServerTime is in seconds and mClientLocalTime is an elapsedRealtime reading in
	 * milliseconds, so the result adds the elapsed time since that reading. Example: server
	 * 1,000,000 s, recorded 5,000 ms, now 8,000 ms gives 1,000,003,000 ms. If either value is 0 or
	 * the clock has not passed the recorded reading, the device wall clock is used.
	 */
	@Override
	public long getServerTime(){
		//SystemClock.elapsedRealtime()是指从开机到现在的毫秒数（手机睡眠(sleep)的时间也包括在内）
		if(SystemClock.elapsedRealtime() > getRef().mClientLocalTime && getRef().mServerTime != 0 && getRef().mClientLocalTime != 0)
			return getRef().mServerTime * 1000 + SystemClock.elapsedRealtime() - getRef().mClientLocalTime;
		else
			return System.currentTimeMillis();
	}
	
	@Override
	public void setServerTime(long pServerTime){
		getRef().mServerTime = pServerTime;
	}
	public long getClientLocalTime(){
		return getRef().mClientLocalTime;
	}
	@Override
	public void setClientLocalTime(long pClientLocalTime){
		getRef().mClientLocalTime = pClientLocalTime;
	}
	
	@Override
	public String getWebTokenNew() {
		return getRef().mWebTokenNew;
	}

	
	@Override
	public String getCloudQToken() {
		return getRef().mCloudQToken;
	}

	@Override
	public void setCloudQToken(String mCloudQToken) {
		getRef().mCloudQToken = mCloudQToken;
	}

	@Override
	public String getCloudUniqKey() {	
		return getRef().mCloudUniqKey;
	}

	@Override
	public void setCloudUniqKey(String mCloudUniqKey) {
		getRef().mCloudUniqKey = mCloudUniqKey;
	}

	@Override
	public String getCloudToken() {	
		return getRef().mCloudToken;
	}

	@Override
	public void setCloudToken(String mCloudToken) {
		getRef().mCloudToken = mCloudToken;
	}

	@Override
	public long getCloudGetQStatBTime() {
		return getRef().mCloudGetQStatBTime;
	}

	@Override
	public void setCloudGetQStatBTime(long mCloudGetQStatBTime) {
		getRef().mCloudGetQStatBTime = mCloudGetQStatBTime;
	}

	@Override
	public boolean isCloudOpened() {
		return getRef().mIsCloudOpened;
	}

	@Override
	public void setCloudIsOpened(boolean isOpened) {
		getRef().mIsCloudOpened = isOpened;
	}

	@Override
	public long getCloudExpire() {
		return getRef().mCloudExpire;
	}

	@Override
	public void setCloudExpire(long mCloudExpire) {
		getRef().mCloudExpire = mCloudExpire;
	}

	@Override
	public long getCloudTokenTime() {
		return getRef().mCloudTokenTime;
	}

	@Override
	public void setCloudTokenTime(long mCloudTokenTime) {
		getRef().mCloudTokenTime = mCloudTokenTime;
	}

	/**
	 * Goes through setLoginToken, so the new token lands on the shared instance just as
	 * restoreTokenFromDB's does.
	 */
	@Override
	public void updateTokenAfterBindPhone(String loginToken) {
		setLoginToken(loginToken);
	}

	@Override
	public void restoreTokenFromDB(String loginToken) {
		getRef().mLoginToken = loginToken;
	}
	
	/**
	 * Returns true when any pairing of account or id from this context with account or id from the
	 * other one is the same user according to AccountUtils.isSameUser. Null gives false. Fields
	 * are read from both objects directly, without getRef.
	 */
	public boolean equalAccount(WXContextDefault objWxContext){
		boolean result = false;
		if(objWxContext != null){
			if(AccountUtils.isSameUser(this.mAccount, objWxContext.mAccount)){
				result = true;
			} else if(AccountUtils.isSameUser(this.mAccount, objWxContext.mId)){
				result = true;
			} else if(AccountUtils.isSameUser(this.mId, objWxContext.mAccount)){
				result = true;
			} else if(AccountUtils.isSameUser(this.mId, objWxContext.mId)){
				result = true;
			}
		}
		return result;
	}

	@Override
	public String getSignValue() {
		return getRef().mSignValue;
	}

	@Override
	public String getSignKey() {
		return getRef().mSignKey;
	}	
	
	/**
	 * Key and value are written together on the shared instance so the two stay paired.
	 */
	@Override
	public void setSignWebToken(String signKey, String signValue){
		getRef().mSignKey = signKey;
		getRef().mSignValue = signValue;
	}
}
