/*
 * Hosts a WebView that loads a given URL with GBK as the default text encoding, JavaScript
 * switched by jsEnable and an extended user agent. initView configures the view and loads the URL.
 * Its WebClient blocks navigation to one detail page and answers one kind of request with an empty
 * page. The setters keep values for initView or apply them at once if the WebView exists. The
 * lifecycle methods pass pause and resume on to the WebView and destroy it with the fragment.
 */
package com.taobao.cun.bundle.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.taobao.cun.bundle.BaseFragment;

import java.lang.reflect.Field;

import unnamed.R;
import unnamed.ReflectionUtils;
import com.taobao.cun.util.Logger;

public class WebViewFragment extends BaseFragment {
	
	private final static String LOG_TAG = Logger.getClassName(WebViewFragment.class);

	private boolean jsEnable = true;
	private String url;
	/**
	 * Null before onCreateView and again after onDestroy, which the setters check.
	 */
	public WebView webview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_html_page, container,
				false);
		
        initView(view);
        return view;
	}
	
	private void initView( View view){
			
			webview = (WebView) view.findViewById(R.id.web_view);
			webview.getSettings().setDefaultTextEncodingName("GBK");
			webview.getSettings().setSavePassword(false);
			webview.getSettings().setJavaScriptEnabled(jsEnable);
			// Appends a marker to the platform user agent instead of replacing it.
			webview.getSettings().setUserAgentString(
					webview.getSettings().getUserAgentString() + " ruralshop platform-android");
			webview.getSettings().setLoadWithOverviewMode(true);
	        webview.getSettings().setUseWideViewPort(true);
			webview.loadUrl(url);
			
			webview.setWebViewClient(new WebClient(view.getContext()));
        // Asks ReflectionUtils to call WebView.removeJavascriptInterface with the name
        // searchBoxJavaBridge_, passing 11 as the onPause and onResume calls do.
        ReflectionUtils.invoke(WebView.class, webview, "removeJavascriptInterface",
                new Class<?>[] {String.class},new Object[] { "searchBoxJavaBridge_" }, 11);
	}
	
	public class WebClient extends WVWebViewClient {
		

		public WebClient(Context context) {
			super(context);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
			Logger.logDebug("shouldOverrideUrlLoading", urlNewString);
			// Returning true means the WebView does not navigate to this URL itself.
			if (urlNewString
					.contains("http://h5.m.shop.example/app/detail/fulldesc.html")) {
				
				return true;
			}
			 return super.shouldOverrideUrlLoading(view, urlNewString);
		}
		@TargetApi(11)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			Logger.logDebug("shouldInterceptRequest", url);
			// Any URL containing getWapRelatedItems gets an empty text/html response with no body,
			// so it is never fetched.
			if (url.contains("getWapRelatedItems")) {
				return new WebResourceResponse("text/html", "utf-8", null);
			}
			if (url.contains("http://h5.m.shop.example/app/detail/fulldesc.html")) {
				// Null tells the WebView to load this URL normally instead of going through the
				// parent client.
				return null;
			}
			return super.shouldInterceptRequest(view, url);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.logDebug("onPageFinished", url);
			super.onPageFinished(view, url);
			webview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
				}
			}, 200);
		}
	}
	public void setJsEnable(boolean jsEnable) {
		this.jsEnable = jsEnable;
		if (webview != null) {
			webview.getSettings().setJavaScriptEnabled(jsEnable);
		}
	}
	
	
	/**
	 * Before the view exists the URL is only stored, and initView loads it.
	 */
	public void setUrl(String url) {
		this.url = url;
		if (webview != null) {
			webview.loadUrl(url);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		ReflectionUtils.invoke(WebView.class, webview, "onPause",null ,null, 11);
	}
	@Override
	public void onResume() {
		// The WebView resumes before super.onResume, while onPause pauses it after super.onPause.
		ReflectionUtils.invoke(WebView.class, webview, "onResume",null ,null, 11);
		super.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		clearStaticView();
		if (webview != null) {
			// Nulling the field after destroy keeps setJsEnable and setUrl from touching a
			// destroyed WebView.
			webview.removeAllViews();
			webview.destroy();
			webview = null;
		}
	}
	/**
	 * 华为手机清除静态变量进行的反射
	 */
	private void clearStaticView() {
		// The fields are static, so the object argument to set is ignored. Each failure is only
		// logged, so onDestroy carries on when the class or fields are absent.
		try {
			Class class1 = Class
					.forName("com.android.org.chromium.content.browser.input.TextSelectWindow");
			Field field = class1.getDeclaredField("mDialog");
			field.setAccessible(true);
			field.set(class1, null);
			Field field1 = class1.getDeclaredField("mProgress");
			field1.setAccessible(true);
			field1.set(class1, null);
		} catch (ClassNotFoundException e) {
			Logger.logDebug(LOG_TAG, "No class TextSelectWindow, it's not huawei phone");
		} catch (NoSuchFieldException e) {
			Logger.logDebug(LOG_TAG, "No field mDailog or mProgress");
		} catch (IllegalAccessException e) {
			Logger.logDebug(LOG_TAG, "Can't set field to null");
		}
	}

}
