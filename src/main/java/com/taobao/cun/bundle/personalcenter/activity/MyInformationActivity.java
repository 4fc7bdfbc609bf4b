/*
 * Shows the agent profile screen from a static layout and sets its page name. Like the account
 * detail screen, it reports my_infomation as its activity type.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.os.Bundle;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;

import unnamed.R;

public class MyInformationActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_information);
		setPageName("my_agent_profile");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public ActivityType getActivityType() {
		return ActivityType.my_infomation;
	}
}
