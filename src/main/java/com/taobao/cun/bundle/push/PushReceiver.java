/*
 * Turns ACTION_MESSAGE broadcasts into PushMessage objects sent through BundlePlatform, and builds
 * the package-scoped intents for both of its actions. getMessageIntent and onReceive share the
 * extra keys below, so the two must stay in step.
 */
package com.taobao.cun.bundle.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;

class PushReceiver extends BroadcastReceiver {

	static final String ACTION_REGISTER = "com.taobao.cun.bundle.push.ACTION_REGISTER";
	static final String ACTION_MESSAGE = "com.taobao.cun.bundle.push.ACTION_MESSAGE";

	static final String EXTRA_TITLE = "title";

	static final String EXTRA_TYPE = "type";

	static final String EXTRA_EXT = "exts";

	static final String EXTRA_MESSAGE_ID = "message_id";

	/**
	 * Carries no extras; receivers can tell it apart only by its action.
	 */
	static Intent getRegisterIntent(Context context) {
		Intent intent = new Intent(ACTION_REGISTER);
		intent.setPackage(context.getPackageName());
		return intent;
	}

	static Intent getMessageIntent(Context context, String title, String type, String ext, String messageId) {
		Intent intent = new Intent(ACTION_MESSAGE);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_EXT, ext);
		intent.putExtra(EXTRA_MESSAGE_ID, messageId);
		intent.setPackage(context.getPackageName());
		return intent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Any other action, including ACTION_REGISTER, is ignored; missing extras arrive as null
		// fields of the PushMessage.
		if (ACTION_MESSAGE.equals(intent.getAction())) {
			try {
				String title = intent.getStringExtra(EXTRA_TITLE);
				String type = intent.getStringExtra(EXTRA_TYPE);
				String ext = intent.getStringExtra(EXTRA_EXT);
				String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);

				BundlePlatform.sendMessage(new PushMessage(title, type, ext, messageId));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
