/*
 * Event carrying a URL and the Context to open it from; its tag is always "openUrl", and setTag
 * ignores its argument.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

import unnamed.Tagged;

public class OpenUrlEvent implements Tagged{

	public String url;
	public Context context;
	
	public void setTag(String tag) {
		Exist.mark(Exist.isActive() ? 1 : 0);
	}

	@Override
	public String getTag() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return "openUrl";
	}

}
