package com.taobao.cun.bundle.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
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
		// Both values come from intent extras; opened by its route ("user/accountinfo"), which
		// passes none, the screen takes them from the signed-in user's profile.
		String phoneNum = intent.getStringExtra("phone_num");
		String alipay = intent.getStringExtra("alipay");
		AccountProfile profile = BundlePlatform.getService(AccountService.class).getUserProfile();
		if (!intent.hasExtra("phone_num") && profile != null) {
			phoneNum = profile.mobile;
			alipay = profile.alipayLoginId;
		}

		MyInformationItem phone = (MyInformationItem) findViewById(R.id.phone_zone);
		MyInformationItem zhifubao = (MyInformationItem) findViewById(R.id.alipay_zone);
		
		phone.setTips(phoneNum);
		zhifubao.setTips(alipay);
	}


}
