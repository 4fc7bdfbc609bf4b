/*
 * Puts the share text and short URL on the clipboard, then shows a success toast.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.ClipboardManager;

import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.ui.UIHelper;

public class CunCopyShareHandler extends CunBasicShareHandler {

	public CunCopyShareHandler(Activity activity, ShareContent content, int channelId, int channelResId) {
		super(activity, content, channelId, channelResId);
	}

	@Override
	public void startShareActivity() {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
		// Content and URL are joined by one space; content "Hello" with shortUrl "s/1" gives
		// "Hello s/1".
		clipboard.setText(shareContent.content + " " + shareContent.shortUrl);  

		UIHelper.showTypedToast(activity, 4, activity.getString(R.string.copy_success));
	}
}
