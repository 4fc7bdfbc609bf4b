/*
 * Hosts one OrderListFragment and passes the launching intent's "index" extra to it as an integer
 * fragment argument.
 */
package com.taobao.order.ui.list;

import android.os.Bundle;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;

import unnamed.LogUtils;
import unnamed.R;

public class OrderListActivity extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity_container);
		OrderListFragment fragment = new OrderListFragment();
		Bundle bundle = new  Bundle();
		String param = getIntent().getStringExtra("index");
		try {
			// A missing or non-numeric extra makes parseInt throw. The error is logged and the
			// bundle lacks "index", which the fragment then reads as 0.
			int index = Integer.parseInt(param);
			bundle.putInt("index", index);
		} catch (Exception e) {
			LogUtils.errorWithThrowable("OrderListActivity", "", e);
		}
		fragment.setArguments(bundle);
		// After recreation the fragment manager restores the earlier fragment into R.id.content,
		// so the new instance is added only when the container is empty and is otherwise dropped.
		if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
		}
	}

	@Override
	public ActivityType getActivityType() {
		return ActivityType.order_list;
	}

}
