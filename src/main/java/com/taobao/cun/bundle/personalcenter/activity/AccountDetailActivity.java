/*
 * Shows an account detail screen. Its two information rows display the phone number and Alipay
 * account that the launching intent passes in the "phone_num" and "alipay" extras.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.personalcenter.view.MyInformationItem;

import unnamed.R;

public class AccountDetailActivity extends BaseActivity {

	@Override
	public ActivityType getActivityType() {
		return ActivityType.my_infomation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_detail);
		Intent intent = getIntent();
		String phoneNum = intent.getStringExtra("phone_num");
		String alipay = intent.getStringExtra("alipay");

		MyInformationItem phone = (MyInformationItem) findViewById(R.id.phone_zone);
		MyInformationItem zhifubao = (MyInformationItem) findViewById(R.id.alipay_zone);
		
		// getStringExtra returns null when the caller did not set an extra, and that null is
		// passed straight to setTips.
		phone.setTips(phoneNum);
		zhifubao.setTips(alipay);
	}


}
