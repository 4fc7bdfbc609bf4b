package com.taobao.cun.bundle.order.provider;

import android.app.Activity;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * Opens the order pages' links through the app's router.
 */
@Implementation
public class NavigateProvider implements NavigateProtocol {

	@Override
	public void openUrl(Activity activity, String url) {
		BundlePlatform.route(activity, url);
	}
}
