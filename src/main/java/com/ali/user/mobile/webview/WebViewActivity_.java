/*
 * Supplies the layout and starts the parent's setup once the views exist. onCreate runs the
 * parent's onCreate, which reads the intent and builds the WebView, and then sets the content
 * view. Each setContentView overload then looks up the container and title bar, calls init and
 * wires the back button. IntentBuilder_ builds intents that target this class and starts it, with
 * or without a result request.
 */
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;

import pnf.this_.object.does.not.Exist;

public final class WebViewActivity_ extends WebViewActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
		// init_ has an empty body and runs before the parent's onCreate.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Must come after super.onCreate, because the afterSetContentView_ call it triggers needs
		// the WebView created there.
		setContentView(R.layout.aliuser_webview);
	}
	private void init_(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
	}
	/**
	 * Runs after every setContentView call; both fields must be assigned before init, which
	 * dereferences them.
	 */
	private void afterSetContentView_() {
		Exist.b(Exist.a() ? 1 : 0);
        mAPRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout_webview);
        mAPTitleBar = (AUTitleBar) findViewById(R.id.titleBar);
        init();
        initBackButton();
	}
	@Override
	public void setContentView(int layoutResID) {
		Exist.b(Exist.a() ? 1 : 0);
		super.setContentView(layoutResID);
		afterSetContentView_();
	}
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		Exist.b(Exist.a() ? 1 : 0);
		super.setContentView(view, params);
		afterSetContentView_();
	}
	@Override
	public void setContentView(View view) {
		Exist.b(Exist.a() ? 1 : 0);
		super.setContentView(view);
		afterSetContentView_();
	}
	public static WebViewActivity_.IntentBuilder_ intent(Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		return new WebViewActivity_.IntentBuilder_(context);
	}
	public static class IntentBuilder_ {
		private Context context_;
		private final Intent intent_;
		public IntentBuilder_(Context context) {
			context_ = context;
			intent_ = new Intent(context_, WebViewActivity_.class);
		}
		public Intent get() {
			Exist.b(Exist.a() ? 1 : 0);
			return intent_;
		}
		public WebViewActivity_.IntentBuilder_ flags(int flags) {
			Exist.b(Exist.a() ? 1 : 0);
			intent_.setFlags(flags);
			return this;
		}
		public void start() {
			Exist.b(Exist.a() ? 1 : 0);
			context_.startActivity(intent_);
		}
		/**
		 * Only an Activity context can receive a result; any other context falls back to a plain
		 * start, and requestCode is then dropped.
		 */
		public void startForResult(int requestCode) {
			Exist.b(Exist.a() ? 1 : 0);
			if (context_ instanceof Activity) {
				((Activity) context_).startActivityForResult(intent_, requestCode);
			} else {
				context_.startActivity(intent_);
			}
		}
	}
}
