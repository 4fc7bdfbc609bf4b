/*
 * Screen that hosts an AddressSelectFragment and a TextTitleFragment declared in its layout. Both
 * the next-step button and the title bar's left action get listeners that hold this activity and
 * the selection fragment. The fragments must exist in the layout by the time onCreate looks them
 * up.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.os.Bundle;
import android.view.View;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.fragment.TextTitleFragment;

import unnamed.AppResources3;
import unnamed.NextStepClickListener;
import unnamed.LeftClickListener;

public class AddressSelectActivity extends BaseActivity{
	private View nextStepButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(unnamed.AppResources.LayoutResources.activity_address_select);
		AddressSelectFragment selectFragment= (AddressSelectFragment) getSupportFragmentManager().findFragmentById(AppResources3.Id.address_select);
		nextStepButton= findViewById(AppResources3.Id.next_step);
		nextStepButton.setOnClickListener(new NextStepClickListener(this, selectFragment));
		TextTitleFragment titleBar = (TextTitleFragment) getSupportFragmentManager().findFragmentById(AppResources3.Id.title_bar);
		titleBar.setLeftClick(new LeftClickListener(this, selectFragment));
	}
	@Override
	public ActivityType getActivityType() {
		return ActivityType.address_select;
	}
	
}
