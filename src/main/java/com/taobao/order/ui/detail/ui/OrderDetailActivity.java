/*
 * Hosts the order detail screen. It sets a container layout, puts an OrderDetailFragment into
 * R.id.content, reports the page through updatePage and identifies itself as order_detail.
 */
package com.taobao.order.ui.detail.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;

import unnamed.R;

public class OrderDetailActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_container);
        Fragment fragment = new OrderDetailFragment();
        // After a restore the previous fragment is already in R.id.content, so the new instance is
        // not added and is simply dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
        updatePage("Page_CunOrderDetail","7864664");
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.order_detail;
    }
}
