/*
 * Shows an item detail web page and can hand matching item pages over to the native detail route.
 * onCreate appends a platform marker to the user agent, enables wide viewport, and reads
 * productId, hookUrl (default true) and url from the intent. The inner client checks each
 * navigation against hostMatchers. If hookUrl is on, the URL matches a host and productId is
 * nonzero, it routes to "detail?itemId=<id>" and closes. Otherwise the WindVane client decides,
 * except when hookUrl is false, where false is returned directly.
 */
package com.taobao.cun.bundle.detail.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.WebActivity;

import com.taobao.cun.bundle.basic.BundlePlatform;
import unnamed.LogUtils2;

public class BizDetailWebViewActivity extends WebActivity {

	/**
	 * Zero when the intent has no extra, and zero turns the handover off.
	 */
	private long productId;
	private String url;
	private boolean hookUrl;
	/**
	 * A URL counts if any host of any matcher is its prefix after the scheme.
	 */
	private static UrlMatcher[] hostMatchers = { 
		new UrlMatcher(new String[]{
				"detail.shopfront.example/item.htm",
				"detail.deals.bazaar.example/home.htm",
				"detail.m.shopfront.example/item.htm",
				"h5.m.bazaar.example/awp/core/detail.htm",
				"sale.m.bazaar.example/m/home.htm",
				"item.bazaar.example/item.htm"
		}, "id=\\d*"),
		new UrlMatcher(new String[]{ "a.m.bazaar.example" }, "/i.*\\.htm")
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String userAgentString = webView.getSettings().getUserAgentString();
		// Keeps the default agent string and appends the platform marker to it.
		webView.getSettings().setUserAgentString(userAgentString + " cuntao platform-android");
		webView.getSettings().setUseWideViewPort(true);//加载的页面自适应屏幕宽度
		webView.setWebViewClient(new DetailWebViewClient(this));
		
		webView.getSettings().setSavePassword(false);
		if(getIntent()!= null){
			productId = getIntent().getLongExtra("productId",0);
			hookUrl = getIntent().getBooleanExtra("hookUrl", true);
			url = getIntent().getStringExtra("url");
		}
	}
	

	class DetailWebViewClient extends WVWebViewClient {

		public DetailWebViewClient(Context context) {
			super(context);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webview, String url) {
			LogUtils2.debug("shouldOverrideUrlLoading", url);
			boolean shouldOverrideUrlLoading  = false;
			if(hookUrl){
				for(UrlMatcher matcher : hostMatchers){
					if(matcher.matches(url)){
						shouldOverrideUrlLoading = true;
						break;
					}
				}
				if(shouldOverrideUrlLoading  && productId != 0){
					BundlePlatform.route(BizDetailWebViewActivity.this, "detail?itemId=" + productId);
					BizDetailWebViewActivity.this.finish();
					return true;
				}else{
					return super.shouldOverrideUrlLoading(webview, url);
				}
			}else{
				// Always false here, and super is not consulted, so the WebView loads every URL
				// itself.
				return shouldOverrideUrlLoading ;
			}
		}
		
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView webview,String url) {
			return super.shouldInterceptRequest(webview, url);
		}
		
		@Override
		public void onPageFinished(WebView webview, String url) {
			LogUtils2.debug("onPageFinished", url);
			super.onPageFinished(webview, url);
		}
	}

	@Override
	public ActivityType getActivityType() {
		return ActivityType.h5_biz_detail;
	}

    static class UrlMatcher{

    	private String[] hosts;

		private String pathPattern;

		private UrlMatcher(String[] hosts,String pathPattern){
    		this.hosts = hosts; 
    		this.pathPattern = pathPattern;
    	}
		
		private boolean matches(String url){
			boolean matched = false;
			for(String host : hosts){
				if(url.startsWith("http://" + host)||url.startsWith("https://" + host)){
					matched = true;
					break;
				}
			}
			
			if(!matched){
				return false;
			}else{
				//pathPattern暂时不用了
				return true;
			}
		}
    }
}
