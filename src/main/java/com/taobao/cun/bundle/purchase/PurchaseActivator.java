/*
 * Configures the purchase bundle: it names its ini config file, registers the purchase providers
 * and component rule with the injection engine, and plugs the app's account service into the
 * remote-login layer. The login adapter forwards its calls to the account service fetched once in
 * onConfigure, so it must run before any remote login is needed.
 */
package com.taobao.cun.bundle.purchase;

import com.taobao.android.trade.provider.ImageProvider;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.purchase.expand.CTComponentRule;
import com.taobao.cun.bundle.purchase.provider.AlipayProvider;
import com.taobao.cun.bundle.purchase.provider.MiscProvider;
import com.taobao.cun.bundle.purchase.provider.NavigateProvider;
import com.taobao.cun.bundle.purchase.provider.ProfileProvider;
import com.taobao.cun.bundle.purchase.provider.QueryProvider;
import com.taobao.cun.bundle.purchase.provider.ViewProvider;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.remotebusiness.login.IRemoteLogin;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.RemoteLogin;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import java.util.Map;

public class PurchaseActivator extends IniBundleActivator{

	@Override
	protected String getConfigPath() {
		return "purchase_config.ini";
	}

	@Override
	public void onConfigure(final Map<String, Object> config) {
		 // Registers these provider classes and the component rule together under the name
		 // purchase.
		 InjectEngine.join("purchase", QueryProvider.class,AlipayProvider.class,ImageProvider.class,NavigateProvider.class,
	                ViewProvider.class,MiscProvider.class,CTComponentRule.class,ProfileProvider.class);

		 // Captured by the anonymous login adapter, so every later login query goes to this one
		 // service instance.
		 final AccountTBService accountService = BundlePlatform.getService(AccountTBService.class);;
		
	        RemoteLogin.setLoginImpl(new IRemoteLogin() {
	        	private LoginContext loginContext = new LoginContext();
				@Override
				public void login(onLoginListener onloginListener, boolean checkSessionValid) {
					// The onloginListener is not passed on; only the session-check flag reaches
					// the account service, with null as the first argument.
					accountService.login(null, checkSessionValid);
				}

				@Override
				public boolean isSessionValid() {
					return accountService.isSessionValid();
				}

				@Override
				public boolean isLogining() {
					// Reports not logging in regardless of the account service state.
					return false;
				}

				@Override
				public LoginContext getLoginContext() {
					
					// The same LoginContext object is refreshed from the account service on each
					// call and returned, so all callers share one instance.
					loginContext.sid = accountService.getSid();
					loginContext.ecode = accountService.getEcode();
					loginContext.userId = accountService.getUserId();
					loginContext.nickname = accountService.getDisplayName();
					return loginContext;
				}
			});
	}

}
