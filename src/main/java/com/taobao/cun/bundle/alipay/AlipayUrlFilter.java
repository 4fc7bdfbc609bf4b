/*
 * Intercepts URLs loaded in the hybrid web view. Alipay scheme links are sent to an external app
 * with ACTION_VIEW. A goAlipay.htm page with simplepay=1 on an accepted host is paid natively
 * through the AlipayProxy service, and the outcome sends the view to backURL or unSuccessUrl. Both
 * filter hooks share handleUrl, where a true return means the URL was consumed.
 */
package com.taobao.cun.bundle.alipay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.taobao.windvane.util.TaoLog;

import com.taobao.browser.BrowserFacade;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlHelper;

import java.util.HashMap;

public class AlipayUrlFilter implements BrowserFacade.UrlFilter {

	private String logTag = "ExtraUrlFilter";

	private boolean handleUrl(final Activity activity, final BrowserHybridWebView view, final String url) {
		// Null URLs and Alipay scheme links count as handled. A scheme link is consumed even when
		// no activity is given or no app can open it, because that exception is swallowed.
		boolean handled = true;
		if (url == null) {
			TaoLog.e(logTag, "Error  load  url is null");
		} 
		else if (url.startsWith("alipays:") || url.startsWith("alipayqr:") || url.startsWith("alipay:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (activity != null) {
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
			}
		} 
		else {
			Uri uri = Uri.parse(url);
			handled = handleSimplePay(view, uri, activity);
		}
		return handled;
	}

	private boolean handleSimplePay(final BrowserHybridWebView view, Uri uri, final Activity activity) {
		if (uri == null) {
			return false;
		}
		String host = uri.getHost();
		String path = uri.getPath();
	    final HashMap<String, String> params = UrlHelper.parseQuery(uri.getEncodedQuery());
	    String simplePay = params.get("simplepay");
		if (!"1".equals(simplePay)) {
			return false;
		}

		// The wapa and waptest hosts pass only in debug mode, while d.m.taobao.com passes in any
		// mode.
		if (!(CunAppContext.isDebugMode() && ("d.wapa.taobao.com".equals(host) || "d.waptest.taobao.com".equals(host))
				|| "d.m.taobao.com".equals(host))) {
			return false;
		}
		
		if (!"/goAlipay.htm".equals(path)) {
			return false;
		}
		
		String signStr = params.get("signStr");
		AlipayProxy proxy = BundlePlatform.getService(AlipayProxy.class);
		// With a blank signStr the method returns false and leaves the URL to the web view.
		if (StringUtil.containsNonWhitespace(signStr)) {
			proxy.pay2(activity, signStr, new AlipayProxy.RequestCallback() {
				@Override
				public void onSuccess(String status, String memo, String result) {
					String backUrl = params.get("backURL");
					if (StringUtil.containsNonWhitespace(backUrl) && view.getOutHandler() != null) {
						// Both outcomes post message 59 with the target URL to the view's out
						// handler. Nothing is sent if that URL is blank or the view has no
						// handler.
						Message msg = view.getOutHandler().obtainMessage(59, backUrl);
						msg.sendToTarget();
					}
				}

				@Override
				public void onFailure(String status, String memo, String result) {
					String backUrl = params.get("unSuccessUrl");
					if (StringUtil.containsNonWhitespace(backUrl) && view.getOutHandler() != null) {
						Message msg = view.getOutHandler().obtainMessage(59, backUrl);
						msg.sendToTarget();
					}
				}
			});
			return true;
		}
		return false;
	}
	
	@Override
	public boolean filterOverrideUrl(String url, Activity activity, BrowserHybridWebView view) {
		return handleUrl(activity, view, url);
	}

	@Override
	public boolean filterLoadUrl(String url, Activity activity, BrowserHybridWebView view) {
		return handleUrl(activity, view, url);
	}
	
}
