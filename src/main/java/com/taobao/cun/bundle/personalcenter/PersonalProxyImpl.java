/*
 * Implements the profile proxy: dial intents, chat through AtmProxy, and the red-packet page
 * behind a login check. With no valid session, open registers a one-shot AccountMessage receiver
 * and starts interactive login. It opens the red packet only if the message that arrives has
 * status 1. The singleton keeps one reference to the latest pending login receiver.
 */
package com.taobao.cun.bundle.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.atm.AtmProxy;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.personalcenter.util.AlipayRedPacketUtil;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

public class PersonalProxyImpl implements PersonalProxy {

	/**
	 * Holds the most recent pending login listener so a repeated open can unregister the previous
	 * one before adding another.
	 */
	MessageReceiver<AccountMessage> loginReceiver;

	/**
	 * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
	 * initialization makes that creation lazy and thread-safe.
	 */
	static class PersonalProxyImplInstance {
		private static PersonalProxyImpl INSTANCE = new PersonalProxyImpl();
	}

	public static PersonalProxyImpl getInstance() {
		return PersonalProxyImplInstance.INSTANCE;
	}

	@Override
	public Intent buildIntent(String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		// NEW_TASK lets callers start this intent from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
	
	@Override
	public void openPage(Activity from, String userId) {
		BundlePlatform.getService(AtmProxy.class).openChat(from,userId);
	}

	@Override
	public void open(final Context context) {
		final CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
		if (commonAccountService.isSessionValid()) {
			openRedPacket(context);
		} else {
			// Drops the earlier listener, so two taps before login completes do not leave two
			// receivers that would each open the page.
			if (loginReceiver != null) {
				BundlePlatform.unregisterReceiver(AccountMessage.class, loginReceiver);
			}
			loginReceiver = new MessageReceiver() {

				@Override
				public void onMessage(Message message) {
					handleLoginMessage((AccountMessage) message);
				}

				public void handleLoginMessage(AccountMessage message) {
					if (message.getStatus() == 1) {
						openRedPacket(context);
					}
					// Removes itself after the first message whatever its status, so a failed
					// login stops the listening too.
					BundlePlatform.unregisterReceiver(
							AccountMessage.class, this);
				}
			};

			BundlePlatform.registerReceiver(AccountMessage.class,
					loginReceiver);
			commonAccountService.login(null, true);

		}
	}

	private void openRedPacket(Context context) {
		String routerUrl = AlipayRedPacketUtil.buildRedPacketUrl();
		// Routes only when the built URL has a non-whitespace character. Otherwise it just logs a
		// warning.
		if (StringUtil.containsNonWhitespace(routerUrl)) {
			BundlePlatform.route(context, routerUrl);
		} else {
			Logger.logWarn("RED_PACKET", "red packet param is illegal.");
		}
	}

}
