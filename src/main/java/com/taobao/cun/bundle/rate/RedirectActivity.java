/*
 * Routes to a fixed rate-list web address when created, then finishes itself at once, so it never
 * stays on screen.
 */
package com.taobao.cun.bundle.rate;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.cun.bundle.basic.BundlePlatform;

public class RedirectActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BundlePlatform.route(this, "https://h5.market.example/ctrate/list.html");
		finish();
	}
}
