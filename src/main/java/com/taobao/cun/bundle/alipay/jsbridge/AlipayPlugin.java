/*
 * Exposes native Alipay actions to web pages as a WindVane JS bridge plugin. execute dispatches on
 * the action name. Most actions parse the JSON argument, call AlipayRuntimeContext's proxy with
 * the hosting Activity, and answer the page through WVCallBackContext with a WVResult carrying
 * status, memo and result. checkIdentity instead routes to an h5 page and waits for an
 * OverrideUrlMessage, keeping one receiver at a time in mOverrideReceiver, which onDestroy
 * unregisters. getApdidToken reads a device token from the Alipay security SDK.
 */
package com.taobao.cun.bundle.alipay.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.alipay.AlipayProxy;
import com.taobao.cun.bundle.alipay.AlipayProxyImpl;
import com.taobao.cun.bundle.alipay.AlipayRuntimeContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.publics.windvane.BrowserEvent;
import com.taobao.cun.bundle.publics.windvane.OverrideUrlMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.cun.util.UrlHelper;

import java.util.HashMap;
import java.util.Set;

public class AlipayPlugin extends WVApiPlugin {

	/**
	 * At most one receiver is kept per plugin. checkIdentity replaces it, and onDestroy or the
	 * receiver itself unregisters it.
	 */
	private OverrideReceiver mOverrideReceiver;

	@Override
	public void onDestroy() {
		if (mOverrideReceiver != null) {
			BundlePlatform.unregisterReceiver(OverrideUrlMessage.class, mOverrideReceiver);
			mOverrideReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean execute(String action, String params, WVCallBackContext context) {
		// An unknown action returns false so WindVane knows it was not handled. The first three
		// actions clean their argument with processInfo, while checkPayPasswordAction parses the
		// raw string.
		if ("signAndGo".equals(action)) {
			signAnGo(processInfo(params), context);
		} 
		else if ("validatePwd".equals(action)) {
			validatePwd(processInfo(params), context);
		} 
		else if ("checkIdentity".equals(action)) {
			checkIdentity(processInfo(params), context);
		} 
		else if ("getApdidToken".equals(action)) {
			JSONObject result = new JSONObject();
			result.put("apdidToken", getApdidToken());
			context.success(result.toJSONString());
		}
		else if ("checkPayPasswordAction".equals(action)) {
			checkPayPasswordAction(params, context);
		} 
		else {
			return false;
		}
		return true;
	}

	private void signAnGo(String params, final WVCallBackContext context) {
		// PayTask needs an Activity, so a non-Activity context fails at once.
		if (!(mContext instanceof Activity)) {
			context.error("Native find a error!");
			return;
		}
		
		CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
		
		JSONObject body = parseJson(params);
		if (body == null) {
			context.error();
			return;
		}
		// These put calls overwrite any page-supplied appenv, extern_token and app_name before
		// payOrder flattens the body.
		body.put("appenv", "appid=YOUR_ALIPAY_APP_ID^system=android^version=" + CunAppContext.getVersionName());
		body.put("extern_token", accountService.getSid());
		body.put("app_name", "tb");
		
		AlipayProxyImpl alipayProxy = AlipayRuntimeContext.getProxy();
		alipayProxy.payOrder((Activity) mContext, body, new AlipayProxy.RequestCallback() {
			
			@Override
			public void onSuccess(String status, String memo, String result) {
				context.success(wrapResult(true, status, memo, result));
			}
			
			@Override
			public void onFailure(String status, String memo, String result) {
				context.error(wrapResult(false, status, memo, result));
			}
		});
	}

	private void validatePwd(String params, final WVCallBackContext context) {
		ValidParam body = JSONObject.parseObject(params, ValidParam.class);
		if (body == null) {
			if (context != null) {
				context.error();
			}
			return;
		}
		
		// Unlike signAnGo, a non-Activity context returns here without answering the page.
		if (!(mContext instanceof Activity)) {
			return;
		}
		
		AlipayProxyImpl alipayProxy = AlipayRuntimeContext.getProxy();
		// A plain RequestCallback is passed, so onSignReady is not called. A failed sign request
		// reaches onFailure with null status, memo and result.
		alipayProxy.requestPayment((Activity) mContext, body.a, body.b, body.c, new AlipayProxy.RequestCallback() {
			
			@Override
			public void onSuccess(String status, String memo, String result) {
				if (context != null) {
					context.success(wrapResult(true, status, memo, result));
				}
			}
			
			@Override
			public void onFailure(String status, String memo, String result) {
				if (context != null) {
					context.error(wrapResult(false, status, memo, result));
				}
			}
		});
	}

	private void checkIdentity(String params, final WVCallBackContext context) { 
		JSONObject json = parseJson(params);
		if (json == null) {
			return;
		}
		String url = json.getString("url");
		String verifyId = json.getString("verifyId");
		String callback = json.getString("callback");
		if (StringUtil.isEmptyOrWhitespace(url)) {
			return;
		}
		url = url + "?verifyId=" + verifyId;
		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		item.put("url", callback);
		array.add(item);
		// Unregistering the earlier receiver first means only the latest request's context waits
		// for the override.
		if (mOverrideReceiver != null) {
			BundlePlatform.unregisterReceiver(OverrideUrlMessage.class, mOverrideReceiver);
		}
		mOverrideReceiver = new OverrideReceiver(context);
		BundlePlatform.registerReceiver(OverrideUrlMessage.class, mOverrideReceiver);
		BundlePlatform.route(mContext, new UrlBuilder().setHost("h5_route")
				                               .addParam("url", url)
				                               .addParam("_overrideUrl", array.toJSONString())
				                               .build());
	}
	
	/**
	 * Strips one leading and one trailing double quote from each key, keeps the values, and drops
	 * keys left empty: a key "\"k\"" becomes k, and a key of a single quote character is dropped.
	 * If two keys strip to the same name, the later one in iteration wins. Unparseable input
	 * yields "".
	 */
	private String processInfo(String params) {
		String data;
		JSONObject body = parseJson(params);
		if (body == null) {
			data = "";
		} else {
			JSONObject newBody = new JSONObject();
			Set<String> keySet = body.keySet();
			for (String key : keySet) {
				String value = body.getString(key);
				if (key.startsWith("\"")) {
					key = key.substring(1, key.length());
				}
				if (key.endsWith("\"")) {
					key = key.substring(0, key.length() - 1);
				}
				if (!TextUtils.isEmpty(key)) {
					newBody.put(key, value);
				}
			}
			data = newBody.toJSONString();
		}
		return data;
	}
	
	/**
	 * Falls back to "" when the SDK returns no token result; the value is also written to the
	 * debug log.
	 */
	private String getApdidToken() {
		String apdidToken = "";
		Context ctx = CunAppContext.getApplication();
		APSecuritySdk.TokenResult tokenResult = APSecuritySdk.getInstance(ctx).getTokenResult();
		if (tokenResult == null) {
			apdidToken = "";
		} else {
			apdidToken = tokenResult.apdidToken;
		}
		Logger.logDebug("DEBUG", "apdidToken=" + apdidToken);
		return apdidToken;
	}
	
	/**
	 * Marks the outcome HY_SUCCESS or HY_FAILED, and each field goes through emptyIfBlank before
	 * being added.
	 */
	private WVResult wrapResult(boolean success, String status, String memo, String result) {
		WVResult wvResult = new WVResult();
		wvResult.setResult(success ? "HY_SUCCESS" : "HY_FAILED");
		wvResult.addData("status", StringUtil.emptyIfBlank(status));
		wvResult.addData("memo", StringUtil.emptyIfBlank(memo));
		wvResult.addData("result", StringUtil.emptyIfBlank(result));
		return wvResult;
	}
	
	/**
	 * Filled by fastjson, which matches these field names against the JSON keys.
	 */
	public static class ValidParam {
		/**
		 * requestPayment receives a as uuid, b as apiService and c as tip.
		 */
		public String a;
		public String b;
		public String c;
	}
	
    /**
     * The url value itself is passed to pay2 as the order string. A blank url returns without
     * answering the page, while bad JSON answers with an error.
     */
    private void checkPayPasswordAction(String params, final WVCallBackContext context){
    	JSONObject json = parseJson(params);
    	if (json == null) {
    		context.error();
    		return;
    	}
    	String url = json.getString("url");
    	if (!StringUtil.containsNonWhitespace(url)) {
    		return;
    	}
    	if (!(mContext instanceof Activity)) {
    		context.error("Native find a error!");
    		return;
    	}
    	Activity activity = (Activity)mContext;
		AlipayProxy alipayProxy = AlipayRuntimeContext.getProxy();
		alipayProxy.pay2(activity, url, new AlipayProxy.RequestCallback() {
			@Override
			public void onSuccess(String status, String memo, String result) {
				context.success(AlipayPlugin.this.wrapResult(true, status, memo, result));
			}
			
			@Override
			public void onFailure(String status, String memo, String result) {
				context.error(AlipayPlugin.this.wrapResult(false, status, memo, result));
			}
		});
    }
    
	/**
	 * Unregisters itself on the first message it receives, so each registration serves one
	 * override.
	 */
	static class OverrideReceiver implements MessageReceiver {

		private WVCallBackContext callback;
		
		public OverrideReceiver(WVCallBackContext callback) {
			this.callback = callback;
		}

		@Override
		public void onMessage(Message message) {
			handleOverride((OverrideUrlMessage) message);
		}
		
	    public void handleOverride(OverrideUrlMessage overrideMessage) {
			BundlePlatform.unregisterReceiver(OverrideUrlMessage.class, this);
			// When nothing else handled the override, a BrowserEvent built with 0 and carrying the
			// message's requestId is sent.
			if (!overrideMessage.handled) {
				BrowserEvent event = new BrowserEvent(0);
				event.eventId = overrideMessage.requestId;
				BundlePlatform.sendMessage(event);
			}
			if (callback != null) {
				Uri uri = UrlHelper.parseUri(overrideMessage.redirectUrl);
				if (uri != null) {
					HashMap<String, String> query = UrlHelper.parseQuery(uri.getEncodedQuery());
					JSONObject json = new JSONObject(new HashMap<String, Object>(query));
					callback.success(json.toJSONString());
				}
			}
    	}
    	
	}
	
	/**
	 * Returns null instead of throwing on malformed JSON and logs the exception; callers treat
	 * null as bad input.
	 */
	private JSONObject parseJson(String str) {
		JSONObject data = null;
		try {
			data = JSONObject.parseObject(str);
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		return data;
	}
	
}
