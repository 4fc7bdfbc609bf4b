package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.activity.ShareQrcodeActivity;

public class CunQrcodeShareHandler extends CunBasicShareHandler {

	public CunQrcodeShareHandler(Activity homeActivity, ShareContent shareCnntent, int channelId,
			int channelResId) {
		super(homeActivity, shareCnntent, channelId, channelResId);
	}

	@Override
	public void startShareActivity() {
		
		// Passes the content under "shareContent" and posts no result event itself.
		Intent qShareIntent = new Intent(activity, ShareQrcodeActivity.class);
		qShareIntent.putExtra("shareContent", shareContent);
		activity.startActivity(qShareIntent);
	}
}
