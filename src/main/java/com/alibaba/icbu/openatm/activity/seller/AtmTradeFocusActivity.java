/*
 * Opens the page named by the intent's "url" extra in a WebView under a fixed title. JavaScript
 * and password saving are turned off, and the default user agent is extended with app and platform
 * tags.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.HighLevelApiHelper;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;

public class AtmTradeFocusActivity extends AtmBaseActivity {
	/** 页面URL **/
	public static final String URL = "url";

	/** UA标识平台 **/
	private static final String UA_PLATFORM = "platform-android";
	/** UA标识应用类型 **/
	private static final String UA_APP = AtmConfigUtil.isIntSeller() ? "app-seller" : "";

	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createPage("setting_about_terms");
		setContentView(R.layout.terms);

		Intent intent = getIntent();
		String url = intent.getStringExtra(URL);

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.atm_product_detail);

		findViewById(R.id.back).setOnClickListener(backBtnListener);
		webview = (WebView) findViewById(R.id.web_view);
		// Used only for pages that declare no encoding of their own.
		webview.getSettings().setDefaultTextEncodingName("GBK");
		webview.getSettings().setSavePassword(false);
		webview.getSettings().setJavaScriptEnabled(false);

		String UA = webview.getSettings().getUserAgentString();
		// The result is the default user agent followed by, for example, " app-seller
		// platform-android".
		webview.getSettings().setUserAgentString(UA + " " + UA_APP + " " + UA_PLATFORM);
		webview.loadUrl(url);

		//移除WebView的searchBoxJavaBridge_接口
		HighLevelApiHelper.invokeMethod(WebView.class, webview,
                          "removeJavascriptInterface", new Class[] { String.class },
                          new Object[] { "searchBoxJavaBridge_" }, 11);


	}

	@Override
	public AtmPageType getPageType() {
		return AtmPageType.trade_focus;
	}
}
