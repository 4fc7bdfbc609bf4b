/*
 * Sends click events for the share page to the platform's TraceService. trackShareHandler maps a
 * share handler's runtime type to a short widget label and hands it to trackWidgetClick, which
 * logs it and sends it under the "Page_CunShare" page name.
 */
package com.taobao.cun.bundle.share.uitl;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.share.handler.CunBasicShareHandler;
import com.taobao.cun.bundle.share.handler.CunCopyShareHandler;
import com.taobao.cun.bundle.share.handler.CunDDingShareHandler;
import com.taobao.cun.bundle.share.handler.CunQQShareHandler;
import com.taobao.cun.bundle.share.handler.CunQrcodeShareHandler;
import com.taobao.cun.bundle.share.handler.CunSmsShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatMomentShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatShareHandler;
import com.taobao.cun.util.Logger;

public class ShareUtUtil {

	public static void trackWidgetClick(String widget) {
		Logger.log("ShareUtUtil", "widgetName = " + widget);
		BundlePlatform.getService(TraceService.class).sendEventWithParams("Page_CunShare",
				widget, null);
	}

	public static void trackShareHandler(CunBasicShareHandler handler) {
		// A handler matching none of the types is still tracked, with an empty widget label.
		String widget = "";
		// The first matching branch wins, so a handler that is an instance of several of these
		// types gets the earliest label in this chain.
		if (handler instanceof CunQQShareHandler) {
			widget = "QQ";
		} else if (handler instanceof CunWeChatMomentShareHandler) {
			widget = "WXMoment";
		} else if (handler instanceof CunWeChatShareHandler) {
			widget = "WX";
		} else if (handler instanceof CunDDingShareHandler) {
			widget = "DDing";
		} else if (handler instanceof CunSmsShareHandler) {
			widget = "Sms";
		} else if (handler instanceof CunCopyShareHandler) {
			widget = "Copy";
		} else if (handler instanceof CunQrcodeShareHandler) {
			widget = "Qrcode";
		}

		trackWidgetClick(widget);
	}
}
