/*
 * Alipay WAP screen that adds no behaviour: onCreate only calls WebActivity's version.
 */
package com.taobao.cun.bundle.purchase.activity;

import android.os.Bundle;

import com.taobao.cun.bundle.WebActivity;

public class AlipayWapActivity extends WebActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
