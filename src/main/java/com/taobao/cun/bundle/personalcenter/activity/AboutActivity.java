package com.taobao.cun.bundle.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.update.CheckUpdateService;
import com.taobao.cun.util.StringUtil;

/**
 * The pageName here matches the page name the click handlers pass to setPageProperty.
 */
@TrackAnnotation(pageName = "Page_CunAbout", spm = "8216920")
public class AboutActivity extends FragmentActivity {
	private Activity mContext;
	private boolean destroy = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroy = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_about2);
		initView();
	}

	private void initView() {
		// Looked up once and captured by every click listener below.
		final TraceService traceService = BundlePlatform
				.getService(TraceService.class);
		findViewById(R.id.about_introduction).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						traceService.setPageProperty("Page_CunAbout",
								"Introduce");
						Intent intent = new Intent(AboutActivity.this,
								IntroductionActivity.class);
						startActivity(intent);
					}
				});
		findViewById(R.id.about_right).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						traceService.setPageProperty("Page_CunAbout",
								"Copyright");
						jump(getString(R.string.about_right), RIGHT_URL);
					}
				});
		findViewById(R.id.about_protocol).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						traceService.setPageProperty("Page_CunAbout", "License");
						jump(getString(R.string.about_protocol), PROTOCOL_URL);
					}
				});
		findViewById(R.id.go_share).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
					}
				});
		TextView view = (TextView) findViewById(R.id.verson_about);
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.this_version)).append(
				CunAppContext.getVersionName());
		// Example: version name 2.1, channel "store" and app key "k" give this_version +
		// "2.1-store(Build:k)". A blank channel drops the "-store" part.
		if (StringUtil.containsNonWhitespace(CunAppContext.getChannel())) {
			sb.append("-").append(CunAppContext.getChannel());
		}
		sb.append("(Build:").append(CunAppContext.getAppKey())
				.append(")");
		view.setText(sb.toString());
		((TextView) findViewById(R.id.check_new_version_about))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						checkUpdate();
					}
				});

	}

	private static final String PROTOCOL_URL = "http://www.portal.example/market/cun/bqxk.php";
	private static final String RIGHT_URL = "http://www.portal.example/market/cun/bqxxh5.php";

	private void jump(String title, String url) {
		// Appends the title and jump_out=true as query parameters, then lets the platform router
		// resolve the URL with this activity as context.
		BundlePlatform.route(this, url + "?title=" + title + "&jump_out=true");
	}

	void checkUpdate() {
		// Passes this activity, true and null. The service decides how the check and its result
		// are shown.
		BundlePlatform.getService(CheckUpdateService.class).checkUpdate(this,
				true, null);
	}

}
