/*
 * Shows a fixed screen telling the user their address details are already complete; it only
 * inflates its layout.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taobao.cun.bundle.addressmanager.R;

/**
 * 地址信息已完善
 */
public class AddressCompletedActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_completed);
    }
}
