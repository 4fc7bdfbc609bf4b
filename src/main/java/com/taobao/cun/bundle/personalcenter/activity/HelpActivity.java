/*
 * Help screen whose phone icon asks the PersonalProxy service for a dial intent to the help number
 * string and starts it. This opens the dialer with the number filled in rather than placing the
 * call.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.ui.TextTitleView;

public class HelpActivity extends FragmentActivity {
	private TextTitleView titleTextView;
	private ImageView phoneIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		titleTextView = (TextTitleView) findViewById(R.id.my_title);
		phoneIv = (ImageView) findViewById(R.id.phone_iv_help);
		phoneIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The service is looked up at click time, so PersonalActivator must already have
				// registered PersonalProxy during onConfigure.
				Intent intent = BundlePlatform.getService(PersonalProxy.class).buildIntent(
						getString(R.string.telephone_help_e));
				startActivity(intent);
			}
		});
	}

}
