/*
 * Connects web page calls to a bound social service that shows an action bar, and sends the bar's
 * results back to the page. execute parses the JSON arguments into mParam, binds the service when
 * mISocialService is unset or otherwise calls showActions, then stores the callback context and
 * checks the app key. showActions builds a SocialParam from mParam and passes it to publishWithBar
 * with this plugin as the listener. The listener methods turn each result into a JSON event on
 * mCallBackContext, so they depend on execute having run first.
 */
package com.taobao.socialsdk.core.wv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.socialsdk.SocialParam;
import com.taobao.socialsdk.comment.dataobject.Comment;
import com.taobao.wopc.core.data.api.WopcApiContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SocialService;
import unnamed.SocialBarListener;
import unnamed.SocialWVPluginConnection;

public class SocialWVPlugin extends WVApiPlugin implements SocialBarListener {

	public static final String PLUGIN_NAME = "socialPlugin";
	private static final String TAG = "SocialWVPlugin";

	private WVCallBackContext mCallBackContext;
	private WVParam mParam;
	/**
	 * Public and never assigned in this class. While it is null, execute only binds and
	 * showActions does nothing.
	 */
	public SocialService mISocialService;

	private ServiceConnection mServiceConnection = new SocialWVPluginConnection(
			this);
	/**
	 * Holds the result of bindService, so onDestroy unbinds only after a successful bind.
	 */
	private boolean mBound;

	public final void showActions() {

		if (mISocialService != null) {
			SocialParam socialParam = new SocialParam("");
			socialParam.setPageId(this.mParam.targetId);
			socialParam.setSourceId(this.mParam.targetType);
			try {
				// An app key of digits only is parsed as the target id, e.g. "12345" gives 12345.
				// Otherwise subType is used, and a missing WopcApiContext is created with subType
				// as its app key, e.g. 7 gives "7", so publishWithBar below always has a context
				// to read.
				if (this.mParam.WopcApiContext != null
						&& (!TextUtils.isEmpty(this.mParam.WopcApiContext.appKey))
						&& TextUtils
								.isDigitsOnly(this.mParam.WopcApiContext.appKey)) {
					socialParam.setTargetId(Long
							.parseLong(this.mParam.WopcApiContext.appKey));
				} else {
					if (this.mParam.WopcApiContext == null) {
						this.mParam.WopcApiContext = new WopcApiContext();
						this.mParam.WopcApiContext.appKey = String
								.valueOf(this.mParam.subType);
					}
					socialParam.setTargetId(this.mParam.subType);
				}

				// A positive accountId is copied into extraParams under "accountId", and the map
				// is created if it is absent. A zero or negative id leaves the map as it was,
				// possibly null.
				if (mParam.accountId > 0) {
					if (mParam.extraParams == null){
						mParam.extraParams = new HashMap<String, String>();
						mParam.extraParams.put("accountId", String.valueOf(mParam.accountId));
					}else
						mParam.extraParams.put("accountId",
								String.valueOf(mParam.accountId));
				}

				// The window token comes from the Activity's decor view when the context is an
				// Activity, otherwise from the web view.
				IBinder token = null;
				if (mContext instanceof Activity) {
					token = ((Activity) mContext).getWindow().getDecorView()
							.getWindowToken();
				} else {
					token = mWebView.getWindowToken();
				}

				mISocialService.publishWithBar(socialParam, token,
						this.mParam.getActionArray(), mParam.pubAccountId,
						this.mParam.WopcApiContext.appKey,
						this.mParam.targetCover, this.mParam.targetTitle,
						this.mParam.targetUrl, this.mParam.extraParams, this);

			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean execute(String action, String params,
			WVCallBackContext callbackContext) {
		// Each call replaces mParam, so showActions reads the newest arguments.
		mParam = parseParams(params);

		// The first call only starts binding and does not show the bar. Later calls, once a
		// service is set, show it at once, before the app key checks below.
		if(mContext != null && mISocialService == null){
			// A service intent must name its package (Android 5 on): the service is this app's.
			mBound = mContext.bindService(
					new Intent("com.taobao.socialsdk.ISocialService").setPackage(mContext.getPackageName()),
					mServiceConnection, Context.BIND_AUTO_CREATE);
		}else if (mISocialService != null){
			showActions();
		}

		// Stored before the app key checks: the bar's answers still reach this page after a refusal.
		mCallBackContext = callbackContext;
		// When WopcApiContext is still null, reading its app key throws. The empty catch swallows
		// that, and the call ends in success.
		try {
			if (this.mParam.WopcApiContext != null
					&& TextUtils.isEmpty(this.mParam.WopcApiContext.appKey)) {
				WVResult _herror = new WVResult();
				_herror.setResult("HY_FAILED");
				JSONObject data = new JSONObject();
				data.put("errorMessage", "appkey 不能为空");
				_herror.setData(data);
				callbackContext.error(_herror);
				return true;
			}
			// Refuses a key that contains any non-digit character. An empty key never gets here
			// because the check above returns first.
			if (!TextUtils.isDigitsOnly(this.mParam.WopcApiContext.appKey)) {
				WVResult _herror = new WVResult();
				_herror.setResult("HY_FAILED");
				JSONObject data = new JSONObject();
				data.put("errorMessage", "appkey格式错误");
				_herror.setData(data);
				callbackContext.error(_herror);
				return true;
			}
		} catch (Exception e) {

		}
		// 存储回调,马上返回
		callbackContext.success();
		return true;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public void onAddFollowSuccess(boolean dynamic, boolean followStatu) {
		JSONObject resultJson = new JSONObject();
		WVResult result = new WVResult();
		try {
			resultJson.put("dynamic", dynamic);
			resultJson.put("followStatu", followStatu);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		result.setData(resultJson);
		result.setSuccess();
		mCallBackContext.fireEvent("follow", resultJson.toString());
	}

	@Override
	public void onPraiseSuccess(boolean praiseStatu, long praiseCount) {
		JSONObject resultJson = new JSONObject();
		WVResult result = new WVResult();
		try {
			resultJson.put("praiseStatu", praiseStatu);
			resultJson.put("praiseCount", praiseCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		result.setData(resultJson);
		result.setSuccess();
		mCallBackContext.fireEvent("praise", resultJson.toString());
	}

	@Override
	public void onError(String params) {
		JSONObject resultJson = new JSONObject();
		WVResult result = new WVResult();
		try {
			resultJson.put("error", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		result.setData(resultJson);
		mCallBackContext.error(result);
		mCallBackContext.fireEvent("error", resultJson.toString());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mContext != null && mBound){
			mContext.unbindService(mServiceConnection);
			mBound = false;
		}
	}

	/**
	 * fastjson fills WVParam's public fields by matching JSON keys to field names.
	 */
	private WVParam parseParams(String params) {
		return JSON.parseObject(params, WVParam.class);
	}

	@Override
	public void onReplySuccess(Comment comment) {
		JSONObject resultJson = new JSONObject();
		WVResult result = new WVResult();
		try {
			resultJson.put("text", comment.getUserNick());
			resultJson.put("nick", comment.getPicUrl());
			resultJson.put("floorNum", String.valueOf(comment.getId()));
			resultJson.put("commentId", String.valueOf(comment.getUserId()));
			resultJson.put("commentTime",
					String.valueOf(comment.getCreateTime()));
			resultJson
					.put("favourCount", String.valueOf(comment.getReplyCount()));
			resultJson.put("isFavoured", comment.isHidden() ? "1" : "0");
			resultJson
					.put("accountId", String.valueOf(comment.getReplyNum()));
			resultJson.put("commenterId",
					String.valueOf(comment.getTimestamp()));
			resultJson.put("commenterHeadPic", comment.getContent());
			resultJson.put("paCommenterId",
					String.valueOf(comment.getTitle()));
			resultJson.put("paCommenterNick", comment.getSummary());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		result.setData(resultJson);
		result.setSuccess();
		mCallBackContext.fireEvent("inputbar", resultJson.toString());
	}

}
