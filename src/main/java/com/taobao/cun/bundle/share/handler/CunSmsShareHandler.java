package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.event.ShareResultEvent;

import de.greenrobot.event.EventBus;

public class CunSmsShareHandler extends CunBasicShareHandler {

	public CunSmsShareHandler(Activity activity, ShareContent content, int channelId, int channelResId) {
		super(activity, content, channelId, channelResId);
	}

	@Override
	public void startShareActivity() {
		// "smsto:" with no recipient lets the user pick one. The body is content, a space, then
		// the short URL.
		Uri uri = Uri.parse("smsto:");
		Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
		mIntent.putExtra("sms_body", shareContent.content + " " + shareContent.shortUrl);
		activity.startActivity(mIntent);
		
		// The success event for channel 15 is posted once the SMS app is opened, not when a
		// message is actually sent.
		EventBus.getDefault().post(new ShareResultEvent(15, shareContent.shortUrl, true));
	}
}
