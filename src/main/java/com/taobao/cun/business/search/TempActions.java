/*
 * Opens an item detail page for the "itemId" router parameter by building an item URL intent
 * limited to this app's package. The intent starts only when an activity in the package resolves
 * it, and any exception is logged instead of being thrown.
 */
package com.taobao.cun.business.search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.Keep;

import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.Logger;

@Keep
public class TempActions {

	@Keep
	public void openDetail(RouterMessage message, InvokeCallback callback) {
		// Uri.encode escapes the item id before it is appended as the query value.
		String url = "https://item.taobao.com/item.htm?id=" + Uri.encode((String) message.params.get("itemId"));

		try {
			Intent intent = Intent.parseUri(url, 0);
			intent.setPackage(message.context.getPackageName());
			// Checking resolution first keeps startActivity from running when nothing in the
			// package handles the URL.
			if (intent.resolveActivityInfo(message.context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
				message.context.startActivity(intent);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
