/*
 * Bundle activator that puts one MessageServiceImpl instance into the container under the
 * MessageService key on register, and releases that key on unregister. Start and stop are handed
 * to MessageBundleHelper, which receives this activator on start.
 */
package com.taobao.cun.bundle.publics.message;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import unnamed.LogUtils2;
import unnamed.MessageBundleHelper;
import unnamed.MessageService;
import unnamed.MessageServiceImpl;
import unnamed.ServiceContainer;

public class PlatformMessageServiceActivator extends BasicBundleActivator {

	private static final String TAG = PlatformMessageServiceActivator.class.getSimpleName();
	private MessageService messageService = new MessageServiceImpl();

	@Override
	public void onRegister(ServiceContainer container) {
		super.onRegister(container);
		// The base class registers first. The same instance is reused if the activator registers
		// again.
		container.register(MessageService.class, messageService);

		LogUtils2.debug(TAG, "start PlatformMessageServiceActivator");
	}

	@Override
	public void onUnregister(ServiceContainer container) {
		super.onUnregister(container);
		container.release(MessageService.class);
	}

	@Override
	protected void onStart() {
		MessageBundleHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		MessageBundleHelper.onStop();
	}
}
