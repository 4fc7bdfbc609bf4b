/*
 * Drives Alipay payments along two paths. payOrder flattens a JSON order into a key="value" query
 * string and hands it straight to pay2. requestPayment first builds a password-validation sign
 * request and passes it to execute2 through a small BaseProxy subclass. Only when a reply message
 * reaches the main-thread handler does it call pay2 with the returned sign. pay2 wraps PayTask and
 * forwards its success or failure to the caller's RequestCallback, and a null callback is
 * tolerated at every step.
 */
package com.taobao.cun.bundle.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.alipay.mtop.AlipaySign;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.Cancelable;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.StringUtil;

import java.util.Set;

public class AlipayProxyImpl implements AlipayProxy {

	@Override
	public void pay2(final Activity activity, String orderInfo, final RequestCallback callback) {
		PayTask alipay = new PayTask(activity, new PayTask.OnPayListener() {
			
			@Override
			public void onPaySuccess(final Context context, String status, String memo, String result) {
				if (callback != null) {
					callback.onSuccess(status, memo, result);
				}
			}
			
			@Override
			public void onPayFailed(final Context context, String status, String memo, String result) {
				if (callback != null) {
					callback.onFailure(status, memo, result);
				}
			}
		});
		alipay.pay(orderInfo, "");
	}
	
	public void payOrder(final Activity activity, JSONObject body, final RequestCallback callback) {
		String orderInfo = toQueryString(body);
		pay2(activity, orderInfo, callback);
	}
	
	public Cancelable requestPayment(final Activity activity, final String uuid, final String apiService, final String tip, final RequestCallback callback) {
		JSONObject json = buildSignParams(uuid, apiService, tip);
		// BaseProxy.Param is assignable to Cancelable, so the caller gets back the AlipaySign
		// request itself.
		Cancelable param = sendSignRequest(activity, json.toJSONString(), callback);
		return param;
	}
	
	private JSONObject buildSignParams(String uuid, String apiService, String tip) {
		CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
		JSONObject body = new JSONObject();
		String sid = accountService.getSid();
		// extern_token is sent only when the account has a non-blank session id; every other field
		// is put unconditionally.
		if (StringUtil.containsNonWhitespace(sid)) {
			body.put("extern_token", sid);
		}
		body.put("app_name", "mc");
		body.put("appenv", "appid=YOUR_ALIPAY_APP_ID^system=android^version=" + CunAppContext.getVersionName());
		body.put("partner", "YOUR_ALIPAY_PARTNER_ID");
		body.put("biz_type", "openservice");
		body.put("apiname", "com.alipay.paypwd.validate");
		body.put("sign_type", "rsa");
		body.put("uuid", uuid);
		body.put("apiservice", apiService);
		body.put("tip", tip);
		return body;
	}
	
	private BaseProxy.Param sendSignRequest(final Activity activity,
			            final String orderInfo, 
			            final RequestCallback callback) {
		// The handler is bound to the main looper, so the callbacks and pay2 run on the UI thread
		// whichever thread delivers the reply.
		Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				// onSignReady fires before the sign is checked, so it also fires on failure. A
				// non-AlipaySign message, a failed result or a blank sign all fall through to
				// onFailure with null status, memo and result.
				if (message.obj instanceof AlipaySign) {
					if (callback instanceof RequestCallback2) {
						((RequestCallback2) callback).onSignReady();
					}
					AlipaySign signResult = (AlipaySign) message.obj;
					if (signResult.isSuccess() && StringUtil.containsNonWhitespace(signResult.sign)) {
						pay2(activity, signResult.sign, callback);
						return true;
					}
				}
				if (callback != null) {
					callback.onFailure(null, null, null);
				}
				return true;
			}
		});
		_Proxy proxy = new _Proxy();
		// The obtained message targets the handler above and is handed to the request together
		// with the JSON body.
		return proxy.buildParam(handler.obtainMessage(), orderInfo);
	}
	
	public static class _Proxy extends BaseProxy {
		public Param buildParam(Message msg, String orderInfo) {
			AlipaySign request = new AlipaySign(msg, orderInfo);
			execute2(request);
			return request;
		}
	}

	/**
	 * Example: {"a":"1","b":"\"x\""} gives a="1"&b="x", because values already wrapped in quotes
	 * are not quoted again. Null or empty values are skipped, the order follows the key set, and a
	 * null body yields "".
	 */
	private String toQueryString(JSONObject body) {
		String orderInfo = "";
		if (body == null) {
			orderInfo = "";
		} else {
			StringBuilder queryString = new StringBuilder();
			Set<String> keySet = body.keySet();
			for (String key : keySet) {
				String value = body.getString(key);
				if (!TextUtils.isEmpty(value)) {
					queryString.append(key);
					queryString.append("=");
					if (!value.startsWith("\"")) {
						queryString.append("\"");
					}
					queryString.append(value);
					if (!value.endsWith("\"")) {
						queryString.append("\"");
					}
					queryString.append("&");
				}
			}
			// Drops the trailing '&'. If every value was empty, nothing was appended and the
			// result is "".
			if (queryString.length() > 0) {
				queryString.deleteCharAt(queryString.length() - 1);
			}
			orderInfo = queryString.toString();
		}
		return orderInfo;
	}
	
}
