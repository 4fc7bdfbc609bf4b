/*
 * Wires login into a service container: registration builds one LoginServiceImpl, registers it as
 * LoginService and adds a LoginUriHandler bound to it under "login"; unregistration releases both,
 * and onReady initializes the service.
 */
package com.taobao.cun.bundle.login;

import unnamed.ContainerListener;
import unnamed.LoginService;
import unnamed.LoginServiceImpl;
import unnamed.LoginUriHandler;
import unnamed.ServiceContainer;
import unnamed.UrlHandler;

@SuppressWarnings("deprecation")
public class LoginActivator implements ContainerListener{

	private LoginServiceImpl loginProxy;
	private UrlHandler loginBundle;
	
	@Override
	public void onRegister(ServiceContainer context) {
		loginProxy = new LoginServiceImpl(context);
		context.register(LoginService.class, loginProxy);
		loginBundle = new LoginUriHandler(loginProxy, "login");
		context.addListener(loginBundle);
	}

	@Override
	public void onUnregister(ServiceContainer context) {
		context.release(LoginService.class);
		context.removeListener(loginBundle);
	}
	
	@Override
	public void onReady(ServiceContainer context) {
		// Relies on onRegister having run first, since loginProxy is only assigned there.
		loginProxy.init();
	}

}
