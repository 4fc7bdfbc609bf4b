/*
 * Supplies the user id and ttid, a refresh hook, and registration of listeners told of login
 * success, failure and logout.
 */
package com.taobao.android.cart.core.business;

public interface CartGetBaseInfo {

	public interface OnLoginNotify {
		public void onLoginSuccess();
		public void onLoginFailure();
		public void onLogout();
	}

	public String getUserId();
	public String getTtid();

	public void refresh();

	public void addLoginNotify(OnLoginNotify listener);
	public void addLoginNotify(OnLoginNotify listener, boolean weakref);
}
