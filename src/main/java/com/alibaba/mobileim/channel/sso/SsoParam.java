/*
 * Collects device and app identity fields for an SSO request and serializes them into a JSON
 * object string through packData, while unpackData parses nothing and returns 0. Every string
 * field starts as an empty string, so fields that were never set serialize as empty strings.
 */
package com.alibaba.mobileim.channel.sso;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;

public class SsoParam implements JsonPacker {

	private String mDeviceId = "";
	private String mAppkey = "";
	private String mImei = "";
	private String mImsi = "";
	private long mTimeStamp;
	private String mSign = "";
	private String ttid = "";
	private String mSsoToken = "";

	@Override
	public String packData() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("deviceId", mDeviceId);
			jsonObject.put("appKey", mAppkey);
			jsonObject.put("imei", mImei);
			jsonObject.put("imsi", mImsi);
			// The timestamp is sent as a string, so 1500 becomes "1500"; it is "0" if never set.
			jsonObject.put("timestamp", String.valueOf(mTimeStamp));
			jsonObject.put("sign", mSign);
			jsonObject.put("ttid", ttid);
			// The ssotoken key is left out entirely when the token is null or empty.
			if(!TextUtils.isEmpty(mSsoToken)) {
				jsonObject.put("ssotoken", mSsoToken);
			}
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		}

		return jsonObject.toString();
	}

	@Override
	public int unpackData(String ssoData) {
		return 0;
	}

	public void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}

	public void setAppkey(String appkey) {
		mAppkey = appkey;
	}

	public void setImei(String imei) {
		mImei = imei;
	}

	public void setImsi(String imsi) {
		mImsi = imsi;
	}

	public void setTimeStamp(long timeStamp) {
		mTimeStamp = timeStamp;
	}

	public void setSign(String sign) {
		mSign = sign;
	}

	public void setTtid(String ttid) {
		this.ttid = ttid;
	}
	
	public void setSsoToken(String token) {
		// Only in debug builds with the service bound does this throw; the message says the token
		// may not be set across processes.
		if(IMChannel.DEBUG && IMChannel.isBoundWXService()){
			throw new IllegalAccessError("ssotoken 不允许跨进程设置");
		}
		mSsoToken = token;
	}

	@Override
	public String toString() {
		// The SSO token is left out of this text.
		return "SsoParam [mDeviceId=" + mDeviceId + ", mAppkey=" + mAppkey
				+ ", mImei=" + mImei + ", mImsi=" + mImsi + ", mTimeStamp="
				+ mTimeStamp + ", mSign=" + mSign + ", ttid=" + ttid + "]";
	}

}
