/*
 * Opens a screen whose WebView loads the URL passed in the alipay_url intent extra.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.taobao.cun.bundle.personalcenter.R;

public class ProfileAlipayActivity extends FragmentActivity {

	private WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_profile_alipay);
		
		// getStringExtra returns null when the caller did not put alipay_url into the intent.
		String url = this.getIntent().getStringExtra("alipay_url");
		
		webview = (WebView)findViewById(R.id.web_view);
		
		webview.loadUrl(url);
	}
}
