/*
 * Holds one static context whose login receiver is subscribed to AccountMessage broadcasts between
 * initialize and destroy. Calling setLoginNotify on the current instance routes those messages to
 * a cart login listener.
 */
package com.taobao.cun.bundle.cart;

import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;

public class CartRuntimeContext {

	private LoginMessageReceiver loginReceiver;

	private static CartRuntimeContext instance;

	public CartRuntimeContext() {
		super();
		this.loginReceiver = new LoginMessageReceiver();
	}

	public void setLoginNotify(CartGetBaseInfo.OnLoginNotify loginNotify){
		this.loginReceiver.setLoginNotify(loginNotify);
	}

	/**
	 * Each call replaces the instance and registers its receiver.
	 */
	public static void initialize() {

		instance = new CartRuntimeContext();

		BundlePlatform.registerReceiver(AccountMessage.class, instance.loginReceiver);
	}

	/**
	 * Must follow initialize because it dereferences instance; afterwards getInstance returns
	 * null.
	 */
	public static void destroy() {

		BundlePlatform.unregisterReceiver(AccountMessage.class, instance.loginReceiver);

		instance = null;
	}

	public static CartRuntimeContext getInstance() {
		return instance;
	}
}
